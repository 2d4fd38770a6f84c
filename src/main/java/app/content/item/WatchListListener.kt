/*
 * Passes each updated crypto watchlist straight to the CoinAdapter's updateWatchList.
 */
package app.content.item

import app.feed.ui.CoinAdapter
import app.feed.ui.WatchListUpdateListener

class WatchListListener(var watchListAdapter: CoinAdapter) : WatchListUpdateListener {

    override fun onCryptoWatchListUpdated(newWatchlist: ArrayList<NewsItem>) {
        watchListAdapter.updateWatchList(newWatchlist)
    }
}
