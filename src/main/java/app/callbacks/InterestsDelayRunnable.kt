package app.callbacks

import android.app.Activity
import master.feed.news.video.ui.onboarding.OnboardingRoute

/**
 * Closes the picker a moment after its choices are saved (OnboardingRoute.closePicker).
 */
class InterestsDelayRunnable(private val activity: Activity) : Runnable {
    override fun run() {
        OnboardingRoute.closePicker(activity)
    }
}
