package master.feed.news.video.ui.onboarding

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.feed.news.core.data.local.prefs.AppPrefs
import master.feed.news.video.ui.home.HomeActivity

/**
 * The next onboarding screen, in the splash's order: languages, interests, then home.
 */
object OnboardingRoute {
    fun next(context: Context): Intent {
        val prefs = AppPrefs.getInstance()
        return when {
            prefs?.getBoolean("language_selected", false) != true -> Intent(context, LanguageActivity::class.java)
            !prefs.getBoolean("interest_selected", false) -> Intent(context, InterestsActivity::class.java)
            else -> Intent(context, HomeActivity::class.java)
        }
    }

    /**
     * Closes a picker whose choices are saved: opened from home (alreadySelected) it returns
     * RESULT_OK there; during onboarding it goes on to the next screen.
     */
    fun closePicker(activity: Activity) {
        activity.setResult(Activity.RESULT_OK)
        if (!activity.intent.getBooleanExtra("alreadySelected", false)) {
            activity.startActivity(next(activity))
        }
        activity.finish()
    }
}
