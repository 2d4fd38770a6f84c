package app.alerts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.content.item.NewsItem
import app.feed.ui.CoinAdapter
import app.listener.OnCommentListener
import app.model.CryptoAlertApi

/**
 * Receives each page of the picker's coins and rebuilds the list, ending it with a "load more"
 * row.
 */
class CardsLoadHandler(private val fragment: AlertFragment): CryptoAlertApi.CryptoResponseCallback {

    override fun onSuccess(cryptoResponse: CryptoAlertApi.CryptoDetailsData, url: String, type: Long) {

        val cards = cryptoResponse.cards
        val adapterList = ArrayList<NewsItem>()
        // Trailing entry shown as the "load more" row
        val button = NewsItem(
            kind = "load_more"
        )
        // A null cards value adds nothing to coinList, nor does a coin it holds already (a search
        // found it); the list shows all of it and the "load more" row.
        if (cards!=null) {
            fragment.coinList.addAll(cards.items.filter { coin -> fragment.coinList.none { it.coinId == coin.coinId } })
        }
        adapterList.addAll(fragment.coinList)
        adapterList.add(button)
        val source: String = if (fragment.source == "crypto_converter") "crypto_converter"
        else "crypto_alert_select"
        // Each call builds a new adapter over every page so far; the layout manager the scroll
        // listener reads stays the same, and the swap keeps the rows the user scrolled to.
        fragment.coinListAdapter = CoinAdapter(
            adapterList, false, source, false, "", CoinSelectHandler(
                fragment
            )
        )
        fragment.layoutManager = fragment.layoutManager ?: LinearLayoutManager(fragment.requireContext())
        fragment.binding.recyclerView.layoutManager = fragment.layoutManager
        fragment.binding.recyclerView.swapAdapter(fragment.coinListAdapter, false)
        fragment.binding.recyclerView.itemAnimator = null
        fragment.binding.progressBar.visibility = View.GONE
        fragment.binding.recyclerView.visibility = View.VISIBLE
        // The page advances even when no cards came back.
        fragment.pageIndex++
        try {
            // The scroll listener is attached only once, so repeated loads do not stack listeners.
            if (fragment.scrollListener == null) {
                fragment.scrollListener = EndlessScrollListener(fragment, fragment.layoutManager!!)
                fragment.binding.recyclerView.addOnScrollListener(fragment.scrollListener!!)
            }
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }

    class CoinSelectHandler(private val fragment: AlertFragment): OnCommentListener {
        override fun onCommentPosted(coinId: String) {
            val resultIntent = Intent()
            resultIntent.putExtra("CoinId", coinId)
            val context: Activity = fragment.requireActivity()
            // The result must be set before finish() for the caller to receive the chosen CoinId.
            run {
                context.setResult(Activity.RESULT_OK, resultIntent)
            }
            context.finish()
        }

        override fun onCommentCancelled() {
            fragment.finishSelection()
        }

    }
}
