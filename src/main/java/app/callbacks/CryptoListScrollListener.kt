/*
 * Endless-scroll hook for the crypto list screen. Each load-more request asks CryptoAlertApi for
 * more crypto details and hands the result to CryptoDetailsCallback. The hide and show hooks do
 * nothing.
 */
package app.callbacks

import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.view.EndlessScrollListener
import app.model.CommentErrorLog
import app.model.CryptoAlertApi
import com.calvetec.newsfeedsdk.activity.CryptoListActivity

class CryptoListScrollListener(
    private val activity: CryptoListActivity, linearLayoutManager:
    LinearLayoutManager
) : EndlessScrollListener(linearLayoutManager) {

    override fun onHide() {
    }

    override fun onShow() {

    }

    override fun onLoadMore(page: Int) {
        // Only the watchlist-edit mode refreshes the watchlist before the request, and an empty
        // stored string is stored as null.
        if (activity.contentType == "crypto_watchlist_edit") {
            val watchlistString = CommentErrorLog().watchlistString
            activity.watchlist = if (watchlistString == ""){
                null
            } else{
                watchlistString
            }
        }
        // The page argument is not used; the request takes activity.pageNumber instead.
        CryptoAlertApi().getCryptoDetails(
            activity.category,
            null,
            activity.pageNumber,
            CryptoDetailsCallback(activity)
        )
    }
}
