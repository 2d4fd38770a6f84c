/*
 * Defines the handler for each gesture on a feed card. Every call carries the view and the list
 * position, and share, more, follow, like, tag click and toggle also pass the FeedCard directly.
 */
package app.listener

import android.view.View
import app.content.item.FeedCard

/**
 * Interface to handle interactions with a feed item
 */
interface OnFeedItemEventListener {
    // Basic interactions
    fun onFeedItemTap(view: View, position: Int)
    fun onFeedItemShare(view: View, card: FeedCard, position: Int)
    fun onFeedItemMore(v: View, position: Int, card: FeedCard)

    /**
     * Hide, save and report pass only the view and position, so the implementer must look the card
     * up from its own data.
     */
    fun onFeedItemHide(view: View, position: Int)
    fun onFeedItemSave(view: View, position: Int)
    fun onFeedItemReport(view: View, position: Int)
    
    // Social interactions
    fun onFeedItemFollow(v: View, position: Int, card: FeedCard)
    fun onFeedItemLike(v: View, position: Int, card: FeedCard)
    fun onFeedItemComment(view: View, position: Int)
    /**
     * tag is the text of the tapped tag, passed together with the card it belongs to.
     */
    fun onFeedItemTagClick(v: View, position: Int, card: FeedCard, tag: String)

    fun onFeedItemToggle(v: View, position: Int, card: FeedCard, enabled: Boolean)
}
