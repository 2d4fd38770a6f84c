/*
 * When run, opens through FeedPostHelper the post of the first item in the feed entry at position.
 * view must be a StyledPlayerView, or the cast throws.
 */
package app.feed.ui

import android.view.View
import app.ads.view.FeedPostHelper
import com.google.android.exoplayer2.ui.StyledPlayerView

class FeedOpenRunnable(
    val view: View,
    val screenController: ScreenController,
    val position: Int
) : Runnable {

    override fun run() {
        FeedPostHelper.openPost(
            (view as StyledPlayerView).context,
            "Feeds",
            0,
            screenController.feedItems[position].items[0].postId,
            PlayerViewCallback(view)
        )
    }
}
