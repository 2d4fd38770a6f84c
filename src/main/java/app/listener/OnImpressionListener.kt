/*
 * Lambda-compatible impression callback with the card and nullable last and first visible
 * positions.
 */
package app.listener

import app.content.item.FeedCard

fun interface OnImpressionListener {
    fun onImpression(card: FeedCard, lastVisiblePosition: Int?, firstVisiblePosition: Int?)
}
