package app.splash

import master.feed.news.video.ui.splash.SplashActivity

/**
 * Routes on from the splash once the first-launch wait is over (no splash ad on a first launch).
 */
class NavigateRunnable(private val activity: SplashActivity) : Runnable {
    override fun run() {
        activity.navigateNext()
    }
}
