/*
 * Asks the home activity to load its banner ad when run.
 */
package app.home.listeners

import master.feed.news.video.ui.home.HomeActivity

class RefreshRunnable(
    private val activity: HomeActivity
): Runnable{

    override fun run() {
        activity.loadBannerAd()
    }
}
