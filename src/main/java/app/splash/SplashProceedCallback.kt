/*
 * Moves the splash screen on to the next screen once the ad manager reports that the ad is done.
 */
package app.splash

import master.feed.news.video.MyApplication
import master.feed.news.video.ui.splash.SplashActivity

class SplashProceedCallback(private val activity: SplashActivity) : MyApplication.AdCompleteListener {
    override fun onShowAdComplete() {
        activity.navigateNext()
    }
}
