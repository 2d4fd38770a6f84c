package app.callbacks

import android.view.View
import app.model.CommentErrorLog
import app.model.CryptoAlertApi
import com.calvetec.newsfeedsdk.activity.CryptoListActivity

/**
 * A page of coins for the crypto list: the first page replaces the list, a later one is added at
 * its end; the page number moves on and the refresh indicator stops.
 */
class CryptoDetailsCallback(private val activity: CryptoListActivity) : CryptoAlertApi.CryptoResponseCallback {

    override fun onSuccess(cryptoResponse: CryptoAlertApi.CryptoDetailsData, url: String, type: Long) {
        val coins = cryptoResponse.cards?.items ?: listOf()
        val adapter = activity.adapter ?: return
        adapter.watchlist = activity.watchlist ?: CommentErrorLog().watchlistString
        if (activity.pageNumber == 0) adapter.updateList(coins) else adapter.addCoins(coins)
        activity.pageNumber++
        activity.binding?.progressBar?.visibility = View.GONE
        activity.binding?.emptyText?.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
        CryptoListRefreshListener(activity).onComplete()
    }
}
