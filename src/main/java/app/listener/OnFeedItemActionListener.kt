/*
 * Lambda-compatible callback passing a FeedItem together with an AppState.FeedItemCallback for the
 * reply.
 */
package app.listener

import app.AppState
import app.data.FeedItem

fun interface OnFeedItemActionListener {
    fun onFeedItemAction(item: FeedItem, callback: AppState.FeedItemCallback)
}
