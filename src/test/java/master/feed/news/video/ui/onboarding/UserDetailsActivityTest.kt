/*
 * Tests the user-details screen: the username availability check that runs once typing pauses, the
 * required name, and what proceeding stores. details signs up first, opens the screen, waits until
 * the username field shows the local part of the email, then counts in checks each availability
 * value the view model emits. checks is an instance field, and JUnit makes a new test instance for
 * each test method, so every test starts counting from zero.
 */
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
    private var checks = 0

    @Before
    fun setUp() {
        AppPrefs.instance = null
    }

    /** The details screen after signing up with [email], once it shows the user's own username. */
    private fun details(email: String): UserDetailsActivity {
        signUp(email)
        val activity = Robolectric.buildActivity(UserDetailsActivity::class.java).setup().get()
        awaitMain { activity.findViewById<TextView>(R.id.etUsername).text.toString() == email.substringBefore('@') }
        // observeForever needs no lifecycle owner, so checks counts values whatever state the
        // activity is in.
        activity.viewModel.availability.observeForever { checks++ }
        return activity
    }

    @Test
    fun usernameIsCheckedAfterTypingStopsAndTheProfileIsStored() {
        val activity = details("dana@example.com")
        val username = activity.findViewById<TextView>(R.id.etUsername)
        val icon = activity.findViewById<View>(R.id.ivAvailable)

        // "an" is followed by a full 600 ms pause, then "ann" and "anna" come with no pause
        // between them and another 600 ms follows; only one check in total is expected, so "an"
        // gives none and the two fast edits give a single check.
        username.text = "an"
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        username.text = "ann"
        username.text = "anna"
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        awaitMain { checks > 0 }
        // The check finishes asynchronously, so the wait comes before the count is asserted.
        assertEquals(1, checks)
        assertEquals(activity.getString(R.string.username_available), icon.contentDescription)

        val name = activity.findViewById<TextView>(R.id.etName)
        val proceed = activity.findViewById<View>(R.id.btnProceed)
        // An empty name makes proceed set name_required as the field's error instead of moving on.
        name.text = ""
        proceed.performClick()
        assertEquals(activity.getString(R.string.name_required), name.error)
        name.text = "Ann"
        activity.findViewById<TextView>(R.id.etEmail).text = "ann@example.com"
        // With a free username and a name, proceed is expected to log the user in, store name and
        // email, and open the language picker.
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

    @Test
    fun aTakenUsernameIsShownAndRefused() {
        signUp("bob@example.com")
        val activity = details("carol@example.com")
        activity.findViewById<TextView>(R.id.etUsername).text = "bob"
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        awaitMain { checks > 0 }
        assertEquals(activity.getString(R.string.username_taken), activity.findViewById<View>(R.id.ivAvailable).contentDescription)

        activity.findViewById<TextView>(R.id.etName).text = "Bob"
        activity.findViewById<View>(R.id.btnProceed).performClick()
        // With a taken username, proceed only shows the username_not_free toast and the user stays
        // logged out.
        assertEquals(activity.getString(R.string.username_not_free), ShadowToast.getTextOfLatestToast())
        assertFalse(AppPrefs.getInstance()!!.getBoolean("IS_LOGGED_IN", false))
    }
}
