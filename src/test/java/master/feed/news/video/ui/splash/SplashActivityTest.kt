package master.feed.news.video.ui.splash

import android.os.Looper
import app.feed.news.core.data.local.prefs.AppPrefs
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
    private fun launch(vararg flags: Pair<String, Boolean>): String? {
        val editor = AppPrefs.getInstance()!!.sharedPreferences!!.edit().clear()
        flags.forEach { editor.putBoolean(it.first, it.second) }
        editor.commit()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className
    }

    @Test
    fun routesByWhatTheUserHasDone() {
        assertEquals(SignUpActivity::class.java.name, launch())
        assertEquals(LanguageActivity::class.java.name, launch("IS_LOGGED_IN" to true))
        assertEquals(InterestsActivity::class.java.name, launch("IS_LOGGED_IN" to true, "language_selected" to true))
        assertEquals(
            HomeActivity::class.java.name,
            launch("IS_LOGGED_IN" to true, "language_selected" to true, "interest_selected" to true)
        )
    }

    @Test
    fun returningLaunchWaitsTheStoredThresholdsForTheSplashAd() {
        AppPrefs.getInstance()!!.sharedPreferences!!.edit()
            .putInt("appLaunch", 10).putLong("interstitialThreshold", 1000).putLong("totalThreshold", 2000).commit()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals(null, app.nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals(SignUpActivity::class.java.name, app.nextStartedActivity?.component?.className)
    }
}
