/*
 * Picks the starting pager page without animation: explore gives 1, reels gives 2, otherwise 0.
 * Explore is tested first, so it wins when both match the launching intent.
 */
package app.home.listeners

import master.feed.news.video.ui.home.HomeActivity
import sdk.ads.core.AdManager

class SelectStartTabRunnable(
    private val activity: HomeActivity
): Runnable {

    override fun run() {
        if (AdManager.shouldCustomize("explore", activity.intent)) {
            activity.getBinding().viewPager.setCurrentItem(1, false)
        } else if (AdManager.shouldCustomize("reels", activity.intent)) {
            activity.getBinding().viewPager.setCurrentItem(2, false)
        } else {
            activity.getBinding().viewPager.setCurrentItem(0, false)
        }
    }
}
