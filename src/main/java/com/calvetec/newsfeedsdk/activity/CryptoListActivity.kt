package com.calvetec.newsfeedsdk.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.alerts.BackClickListener
import app.callbacks.CryptoDetailsCallback
import app.callbacks.CryptoListRefreshListener
import app.callbacks.CryptoListScrollListener
import app.content.item.FeedCard
import app.content.item.WatchListListener
import app.databinding.ActivityCryptoListBinding
import app.feed.ui.CoinAdapter
import app.model.CommentErrorLog
import app.model.CryptoAlertApi
import live.cricket.scores.app.R

/**
 * A list of coins by contentType (extra "contentType"): "crypto_coins" (all, by price),
 * "crypto_gainers" / "crypto_losers" (that order, also the extra "category"), "crypto_watchlist"
 * (the saved watchlist, kept up to date while it shows) or "crypto_watchlist_edit" (all coins, to
 * star the watchlist's). Pages load as the list scrolls (not the watchlist's, which is one page);
 * pulling down loads the first page anew. "Price alerts" opens the alerts; a coin picked there
 * (the result CoinId) opens its new alert.
 */
class CryptoListActivity : AppCompatActivity() {
    var binding: ActivityCryptoListBinding? = null
    var contentType: String = "crypto_coins"
    var watchlist: String? = null
    var category: String? = null
    var pageNumber = 0
    var adapter: CoinAdapter? = null
    private var scrollListener: CryptoListScrollListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityCryptoListBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        contentType = intent.getStringExtra("contentType") ?: "crypto_coins"
        category = intent.getStringExtra("category")
            ?: contentType.takeIf { it == "crypto_gainers" || it == "crypto_losers" }
        binding.titleText.setText(if (contentType == "crypto_watchlist") R.string.crypto_watchlist else R.string.crypto_coins)
        FeedCard.setFontFamily(binding.titleText, R.font.roboto_medium)
        binding.backBtn.setOnClickListener(BackClickListener)
        binding.priceAlerts.setOnClickListener { startActivityForResult(Intent(this, CryptoAlertActivity::class.java), PICK_COIN) }

        val layoutManager = LinearLayoutManager(this)
        val adapter = CoinAdapter(
            ArrayList(), contentType != "crypto_watchlist", contentType, contentType == "crypto_gainers",
            CommentErrorLog().watchlistString, null
        )
        this.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        if (contentType == "crypto_watchlist") {
            CoinAdapter.watchListUpdateListener = WatchListListener(adapter)
        } else {
            scrollListener = CryptoListScrollListener(this, layoutManager)
            binding.recyclerView.addOnScrollListener(scrollListener!!)
        }
        binding.swipeRefresh.setOnRefreshListener { refresh() }
        refresh()
    }

    /**
     * Empties the list and loads the first page (the watchlist: its coins, none when it is empty);
     * the scroll listener starts paging again from the empty list.
     */
    fun refresh() {
        pageNumber = 0
        adapter?.updateList(listOf())
        if (contentType != "crypto_watchlist") {
            scrollListener?.onLoadMore(0)
            return
        }
        watchlist = CommentErrorLog().watchlistString.ifEmpty { null }
        if (watchlist == null) {
            binding?.progressBar?.visibility = View.GONE
            binding?.emptyText?.visibility = View.VISIBLE
            CryptoListRefreshListener(this).onComplete()
        } else {
            CryptoAlertApi().getCryptoDetails(category, watchlist, 0, CryptoDetailsCallback(this))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val coinId = data?.getStringExtra("CoinId")
        if (requestCode == PICK_COIN && resultCode == RESULT_OK && coinId != null) {
            startActivity(Intent(this, CryptoAlertActivity::class.java).putExtra("coin_id", coinId))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if ((CoinAdapter.watchListUpdateListener as? WatchListListener)?.watchListAdapter == adapter) {
            CoinAdapter.watchListUpdateListener = null
        }
    }

    companion object {
        private const val PICK_COIN = 10031
    }
}
