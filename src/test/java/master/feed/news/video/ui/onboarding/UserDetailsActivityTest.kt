package master.feed.news.video.ui.onboarding

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.feed.news.core.data.local.prefs.AppPrefs
import host.awaitMain
import live.cricket.scores.app.R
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
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UserDetailsActivityTest {

    @Before
    fun setUp() {
        AppPrefs.instance = null
    }

    @Test
    fun usernameIsCheckedAfterTypingStopsAndTheProfileIsStored() {
        LocalAnswers { path, query, _ ->
            if (path == "check-username") 200 to """{"available":${query.endsWith("anna")}}""" else 404 to "{}"
        }.use { server ->
            val activity = Robolectric.buildActivity(UserDetailsActivity::class.java).setup().get()
            val username = activity.findViewById<TextView>(R.id.etUsername)
            val icon = activity.findViewById<View>(R.id.ivAvailable)
            val checks = { server.requests.filter { it.startsWith("check-username") } }

            username.text = "an"
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            username.text = "ann"
            username.text = "anna"
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            awaitMain { icon.visibility == View.VISIBLE }
            assertEquals(listOf("check-username username=anna "), checks())
            assertEquals(activity.getString(R.string.username_available), icon.contentDescription)

            val proceed = activity.findViewById<View>(R.id.btnProceed)
            proceed.performClick()
            assertEquals(activity.getString(R.string.name_required), activity.findViewById<TextView>(R.id.etName).error)
            activity.findViewById<TextView>(R.id.etName).text = "Ann"
            activity.findViewById<TextView>(R.id.etEmail).text = "ann@example.com"
            proceed.performClick()

            val prefs = AppPrefs.getInstance()!!
            assertTrue(prefs.getBoolean("IS_LOGGED_IN", false))
            assertEquals("Ann", prefs.getString("name"))
            assertEquals("ann@example.com", prefs.getString("email"))
            assertEquals(
                LanguageActivity::class.java.name,
                shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className
            )
        }
    }

    @Test
    fun aTakenUsernameIsShownAndRefused() {
        LocalAnswers { _, _, _ -> 200 to """{"available":false}""" }.use {
            val activity = Robolectric.buildActivity(UserDetailsActivity::class.java).setup().get()
            val icon = activity.findViewById<View>(R.id.ivAvailable)
            activity.findViewById<TextView>(R.id.etUsername).text = "bob"
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            awaitMain { icon.visibility == View.VISIBLE }
            assertEquals(activity.getString(R.string.username_taken), icon.contentDescription)

            activity.findViewById<TextView>(R.id.etName).text = "Bob"
            activity.findViewById<View>(R.id.btnProceed).performClick()
            assertEquals(activity.getString(R.string.username_not_free), ShadowToast.getTextOfLatestToast())
            assertFalse(AppPrefs.getInstance()!!.getBoolean("IS_LOGGED_IN", false))
        }
    }
}
