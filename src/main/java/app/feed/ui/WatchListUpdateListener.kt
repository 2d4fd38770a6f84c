package app.feed.ui

import app.content.item.NewsItem

/**
 * Told when a coin goes on or off the crypto watchlist, with the coins of the change.
 */
fun interface WatchListUpdateListener {
    fun onCryptoWatchListUpdated(newWatchlist: ArrayList<NewsItem>)
}
