package app.ui.listeners

import com.calvetec.newsfeedsdk.customview.VideoFeed

/**
 * Notifies the video feed once it is visible on screen.
 */
class FeedVisibilityCheck(private val feed: VideoFeed) : Runnable {
    override fun run() {
        // False when no part of the feed is on screen; otherwise this also fills visibleRect.
        if (feed.getGlobalVisibleRect(feed.visibleRect)) {
            feed.onVisible()
        }
    }
}
