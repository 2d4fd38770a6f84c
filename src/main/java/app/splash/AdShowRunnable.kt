/*
 * Delayed fallback that asks the application's ad manager to show an ad, unless one has already
 * been shown.
 */
package app.splash

import master.feed.news.video.MyApplication
import master.feed.news.video.ui.splash.SplashActivity

class AdShowRunnable(
    private val activity: SplashActivity, private val application: MyApplication
) :
    Runnable {
    override fun run() {
        // StartupRunnable or LoginStateObserver set adShown. Once it is set, this run does
        // nothing, and the splash moves on by those paths instead.
        if (!activity.adShown) {
            application.adManager!!.showAdIfAvailable(
                activity,
                SplashProceedCallback(activity)
            )
        }
    }
}
