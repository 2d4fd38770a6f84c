package app.callbacks

import android.app.Activity
import master.feed.news.video.ui.onboarding.OnboardingRoute

/**
 * Closes the picker once its choices are saved. Opened from home (alreadySelected) it returns
 * RESULT_OK there; during onboarding it goes on as the splash would.
 */
class InterestsDelayRunnable(private val activity: Activity) : Runnable {
    override fun run() {
        activity.setResult(Activity.RESULT_OK)
        if (!activity.intent.getBooleanExtra("alreadySelected", false)) {
            activity.startActivity(OnboardingRoute.next(activity))
        }
        activity.finish()
    }
}
