package app.feed.ui

import app.content.item.FeedCard

/**
 * A list whose video cards open their post on a tap (FeedOpenRunnable). isFlagActive is set while
 * an open is under way, so a second tap opens nothing; ResetFlagRunnable clears it.
 */
interface ScreenController {
    val feedItems: List<FeedCard>
    var isFlagActive: Boolean
}
