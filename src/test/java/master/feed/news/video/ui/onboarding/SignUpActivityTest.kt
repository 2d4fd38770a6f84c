/*
 * Provides signUp and signedUpUser, which the other onboarding tests use, and tests signing up by
 * email and by phone. signUp starts StandInServer, types an email on SignUpActivity, presses the
 * email button, waits for the activity to finish and returns the next intent it started.
 * signedUpUser asks UserApi for the user named by the stored token and waits on the main looper
 * until the answer arrives. The phone test reads the OTP that the server printed to its log and
 * checks that a different code is refused before the right one goes through.
 */
package master.feed.news.video.ui.onboarding

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.AdConfig
import app.ads.view.SharedPrefsUtil
import app.data.UserDetailsResponse
import app.feed.news.core.data.local.prefs.AppPrefs
import app.model.UserApi
import host.StandInServer
import host.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import live.cricket.scores.app.R

/**
 * Private to this file at top level; PickersTest declares its own.
 */
private val app get() = shadowOf(RuntimeEnvironment.getApplication())

/** Signs up with [email] on the sign-up screen against the servers' stand-in; the screen it opens next. */
fun signUp(email: String): Intent {
    // start() returns at once when the server is already up in this JVM, so every call to signUp
    // may make it.
    StandInServer.start()
    val activity = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
    activity.findViewById<TextView>(R.id.etEmail).text = email
    activity.findViewById<View>(R.id.btnEmail).performClick()
    awaitMain { activity.isFinishing }
    return app.nextStartedActivity
}

/** The signed-up user as the servers know it by the stored token. */
fun signedUpUser(): UserDetailsResponse.UserDetails {
    var user: UserDetailsResponse.UserDetails? = null
    UserApi().getUserResponse(null, object : UserApi.UserResponseListener {
        override fun onSuccess(userDetails: UserDetailsResponse) {
            user = userDetails.user
        }
    })
    // The listener sets user only on success, and the wait ends once it has done so.
    awaitMain { user != null }
    return user!!
}

@RunWith(RobolectricTestRunner::class)
class SignUpActivityTest {

    @Before
    fun setUp() {
        // Drops an AppPrefs singleton made for an earlier test's application.
        AppPrefs.instance = null
    }

    @Test
    fun emailSignUpTakesTheUserAndItsTokenToTheDetails() {
        val next = signUp("ann@example.com")
        assertEquals(UserDetailsActivity::class.java.name, next.component?.className)
        // isMobile false marks an email sign-up, and the default of true makes a missing extra
        // fail.
        assertFalse(next.getBooleanExtra("isMobile", true))
        // The same user id must be in AdConfig, in SharedPrefsUtil and on the servers.
        assertEquals(AdConfig.userId, SharedPrefsUtil.getInstance()!!.getString("user_id"))
        assertEquals("ann@example.com", AppPrefs.getInstance()!!.getString("email"))
        assertEquals(AdConfig.userId, signedUpUser().userId)
    }

    @Test
    fun mobileSignUpRefusesAWrongOtpAndGoesOnWithTheRightOne() {
        StandInServer.start()
        val activity = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        val otpView = activity.findViewById<View>(R.id.otpView)
        activity.findViewById<TextView>(R.id.etPhone).text = "9876543210"
        activity.findViewById<View>(R.id.btnSendOtp).performClick()
        // The OTP view appears after a successful send, and by then the server has printed the
        // code.
        awaitMain { otpView.visibility == View.VISIBLE }
        // The ten digits typed are expected to reach the server as +91 followed by the number.
        val otp = StandInServer.lastOtp("+919876543210")!!

        // A wrong code that still has six digits: for example 123456 becomes 123457, and 999999
        // wraps to 000000.
        activity.findViewById<TextView>(R.id.etOtp).text = "%06d".format((otp.toInt() + 1) % 1_000_000)
        activity.findViewById<View>(R.id.btnVerifyOtp).performClick()
        val error = activity.findViewById<TextView>(R.id.tvError)
        awaitMain { error.visibility == View.VISIBLE }
        assertEquals("Invalid OTP", error.text.toString())
        // A refused OTP starts no activity.
        assertEquals(null, app.nextStartedActivity)

        activity.findViewById<TextView>(R.id.etOtp).text = otp
        activity.findViewById<View>(R.id.btnVerifyOtp).performClick()
        awaitMain { activity.isFinishing }
        val next = app.nextStartedActivity
        assertEquals(UserDetailsActivity::class.java.name, next.component?.className)
        assertTrue(next.getBooleanExtra("isMobile", false))
        // The servers store the phone number together with its +91 prefix.
        assertEquals("+919876543210", signedUpUser().phoneNumber)
    }
}
