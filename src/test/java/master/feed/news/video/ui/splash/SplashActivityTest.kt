/*
 * Checks where SplashActivity sends the user, based on the prefs it finds and the intent it was
 * launched with. home clears the prefs, writes the given boolean flags with commit, builds the
 * splash and advances the main looper by 6 s so delayed routing has run, then pops the next
 * started intent; launch returns only that intent's class name. The flags build on each other:
 * none leads to sign-up, IS_LOGGED_IN leads to languages, adding language_selected leads to
 * interests, and all three lead to home.
 */
package master.feed.news.video.ui.splash

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.feed.news.core.data.local.prefs.AppPrefs
import com.calvetec.newsfeedsdk.activity.PWAMatchScoreActivity
import com.google.firebase.FirebaseApp
import master.feed.news.video.ui.home.HomeActivity
import master.feed.news.video.ui.onboarding.InterestsActivity
import master.feed.news.video.ui.onboarding.LanguageActivity
import master.feed.news.video.ui.onboarding.SignUpActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Before
    fun setUp() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        AppPrefs.instance = null
    }

    /** Launches the app with these prefs and answers the screen the splash routes to. */
    private fun launch(vararg flags: Pair<String, Boolean>): String? = home(Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java), *flags)?.component?.className

    /** Launches the splash with [intent] and these prefs; the intent it starts next. */
    private fun home(intent: Intent, vararg flags: Pair<String, Boolean>): Intent? {
        // clear() first, so flags from an earlier launch in the same test do not carry over;
        // routesByWhatTheUserHasDone launches four times.
        val editor = AppPrefs.getInstance()!!.sharedPreferences!!.edit().clear()
        flags.forEach { editor.putBoolean(it.first, it.second) }
        editor.commit()
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
        // Six seconds of looper time covers the delays the splash posts before it routes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    @Test
    fun routesByWhatTheUserHasDone() {
        // With no flags at all, the splash sends the user to sign-up.
        assertEquals(SignUpActivity::class.java.name, launch())
        assertEquals(LanguageActivity::class.java.name, launch("IS_LOGGED_IN" to true))
        assertEquals(InterestsActivity::class.java.name, launch("IS_LOGGED_IN" to true, "language_selected" to true))
        assertEquals(
            HomeActivity::class.java.name,
            launch("IS_LOGGED_IN" to true, "language_selected" to true, "interest_selected" to true)
        )
    }

    @Test
    fun withoutPrefsTheSplashRoutesAsLoggedOut() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).create()
        // prefs is set to null between create and start, so routing runs with no prefs and is
        // expected to treat the user as logged out.
        splash.get().prefs = null
        splash.start().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(SignUpActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className)
    }

    @Test
    fun aTappedNotificationHandsItsPostToHome() {
        // A notification's content intent: the splash with the push's extras.
        val tapped = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java).putExtra("post_id", "post1")
        // For a fully onboarded user, the splash passes post_id on to home unchanged.
        val next = home(tapped, "IS_LOGGED_IN" to true, "language_selected" to true, "interest_selected" to true)
        assertEquals(HomeActivity::class.java.name, next?.component?.className)
        assertEquals("post1", next?.getStringExtra("post_id"))
    }

    @Test
    fun aMatchLinkOpensThatMatchsScorePage() {
        val page = "https://scores.example/pwa/m1"
        // Uri.encode puts the page URL into the pwa parameter, next to filename m1 and matchType.
        val link = "https://example.page.link/?filename=m1&matchType=live_matches&pwa=" + Uri.encode(page)
        val app = RuntimeEnvironment.getApplication()
        val next = home(Intent(app, SplashActivity::class.java).setData(Uri.parse(link)),
            "IS_LOGGED_IN" to true, "language_selected" to true, "interest_selected" to true)
        // Home built with the splash's intent is expected to open the score page, with link set to
        // the decoded page URL and filename set to m1.
        Robolectric.buildActivity(HomeActivity::class.java, next).setup()
        val score = shadowOf(app).nextStartedActivity
        assertEquals(PWAMatchScoreActivity::class.java.name, score.component?.className)
        assertEquals(page, score.getStringExtra("link"))
        assertEquals("m1", score.getStringExtra("filename"))
    }

    @Test
    fun returningLaunchWaitsTheStoredThresholdsForTheSplashAd() {
        // Before the splash is built, this stores a launch count of 10 and thresholds of 1000 and
        // 2000 ms.
        AppPrefs.getInstance()!!.sharedPreferences!!.edit()
            .putInt("appLaunch", 10).putLong("interstitialThreshold", 1000).putLong("totalThreshold", 2000).commit()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // At 1500 ms, which is past the 1000 ms threshold but short of the 2000 ms one, nothing
        // has started yet; 1000 ms later, at 2500 ms, the splash has moved on to sign-up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals(null, app.nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals(SignUpActivity::class.java.name, app.nextStartedActivity?.component?.className)
    }
}
