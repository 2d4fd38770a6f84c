package master.feed.news.video.ui.onboarding

import android.view.View
import android.widget.TextView
import app.AdConfig
import app.ads.view.SharedPrefsUtil
import app.feed.news.core.data.local.prefs.AppPrefs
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

@RunWith(RobolectricTestRunner::class)
class SignUpActivityTest {
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() {
        AppPrefs.instance = null
    }

    @Test
    fun emailSignUpTakesTheUserIdToTheDetails() {
        LocalAnswers { _, _, _ -> 200 to """{"user_id":"u-7","available":true}""" }.use { server ->
            val activity = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
            activity.findViewById<TextView>(R.id.etEmail).text = "ann@example.com"
            activity.findViewById<View>(R.id.btnEmail).performClick()
            awaitMain { activity.isFinishing }

            assertTrue(server.requests.single().startsWith("check-email-number-availablity email=ann@example.com"))
            val next = app.nextStartedActivity
            assertEquals(UserDetailsActivity::class.java.name, next.component?.className)
            assertFalse(next.getBooleanExtra("isMobile", true))
            assertEquals("u-7", AdConfig.userId)
            assertEquals("u-7", SharedPrefsUtil.getInstance()!!.getString("user_id"))
            assertEquals("ann@example.com", AppPrefs.getInstance()!!.getString("email"))
        }
    }

    @Test
    fun mobileSignUpRefusesAWrongOtpAndGoesOnWithTheRightOne() {
        LocalAnswers { path, _, body ->
            when {
                path == "send-otp" -> 200 to """{"session_key":"s-1"}"""
                path == "verify-otp" && body.contains("\"otp\":\"4321\"") -> 200 to """{"verified":true}"""
                path == "verify-otp" -> 400 to """{"verified":false,"message":"Invalid OTP"}"""
                else -> 200 to """{"user_id":"u-9","available":true}"""
            }
        }.use { server ->
            val activity = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
            val otpView = activity.findViewById<View>(R.id.otpView)
            activity.findViewById<TextView>(R.id.etPhone).text = "9876543210"
            activity.findViewById<View>(R.id.btnSendOtp).performClick()
            awaitMain { otpView.visibility == View.VISIBLE }
            assertTrue(server.requests[0].contains("\"phone_number\":\"+919876543210\""))

            activity.findViewById<TextView>(R.id.etOtp).text = "1111"
            activity.findViewById<View>(R.id.btnVerifyOtp).performClick()
            val error = activity.findViewById<TextView>(R.id.tvError)
            awaitMain { error.visibility == View.VISIBLE }
            assertEquals("Invalid OTP", error.text.toString())
            assertEquals(null, app.nextStartedActivity)

            activity.findViewById<TextView>(R.id.etOtp).text = "4321"
            activity.findViewById<View>(R.id.btnVerifyOtp).performClick()
            awaitMain { activity.isFinishing }
            assertTrue(server.requests[2].contains("\"session_key\":\"s-1\""))
            assertTrue(server.requests[3].startsWith("check-email-number-availablity phone_number=+919876543210"))
            val next = app.nextStartedActivity
            assertEquals(UserDetailsActivity::class.java.name, next.component?.className)
            assertTrue(next.getBooleanExtra("isMobile", false))
            assertEquals("u-9", AdConfig.userId)
        }
    }
}
