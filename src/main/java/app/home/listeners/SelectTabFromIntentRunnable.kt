/*
 * Shows page 2 when the launching intent's fromSticky extra is "reels"; any other value, or no
 * extra, shows page 0.
 */
package app.home.listeners

import master.feed.news.video.ui.home.HomeActivity

class SelectTabFromIntentRunnable (
    private val activity: HomeActivity
): Runnable {

    override fun run() {
        if (activity.intent.getStringExtra("fromSticky") == "reels") {
            activity.getBinding().viewPager?.currentItem = 2
        } else {
            activity.getBinding().viewPager?.currentItem = 0
        }
    }
}
