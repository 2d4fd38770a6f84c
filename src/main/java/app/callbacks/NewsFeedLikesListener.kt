package app.callbacks

import app.StickyServiceHelper
import app.ads.model.ReactionType
import com.calvetec.newsfeedsdk.activity.NewsFeedPageActivity

/**
 * The reaction picked in the feed page's reactions popup: sent for the page's post, whose likes
 * then show the new count and icon.
 */
class NewsFeedLikesListener(
    private val newsFeedActivity: NewsFeedPageActivity
) : StickyServiceHelper.ReactionListener {
    override fun onReaction(reactionType: ReactionType) {
        newsFeedActivity.react(reactionType)
    }
}
