package com.calvetec.newsfeedsdk.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.ads.view.DateAxisFormatter
import app.alerts.BackClickListener
import app.content.item.FeedCard
import app.content.item.NewsItem
import app.databinding.ActivityCryptoCoinDetailsBinding
import app.feed.ui.CoinAdapter
import app.listener.OnCompleteListener2
import app.model.CommentErrorLog
import app.model.CryptoAlertApi
import live.cricket.scores.app.R

/**
 * A coin's details (extras coin_id, coin_symbol) from get-coin-details: name, image, price and
 * change, its watchlist star and the price chart.
 */
class CryptoCoinDetailsActivity : AppCompatActivity() {
    lateinit var binding: ActivityCryptoCoinDetailsBinding
    var coinId: String = ""
    var coin: NewsItem? = null

    companion object {
        /** Set by the list the coin was opened from; told when this screen closes. */
        var refreshListener: OnCompleteListener2? = null

        private const val DAY = 24 * 60 * 60 * 1000f
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCryptoCoinDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        coinId = intent.getStringExtra("coin_id") ?: ""
        binding.coinSymbol.text = intent.getStringExtra("coin_symbol")?.uppercase()
        FeedCard.setFontFamily(binding.titleText, R.font.roboto_medium)
        FeedCard.setFontFamily(binding.coinPrice, R.font.roboto_medium, true)
        binding.backBtn.setOnClickListener(BackClickListener)
        binding.cryptoSelected.setOnClickListener {
            coin?.let {
                CoinAdapter.toggleWatchlist(it)
                showWatchlistStar()
            }
        }
        CryptoAlertApi().getCryptoCoinDetails(coinId, null, null, null, null, object : CryptoAlertApi.CoinDetailsCallback {
            override fun onSuccess(cryptoResponse: CryptoAlertApi.CryptoListData, url: String, time: Long) {
                binding.progressBar.visibility = View.GONE
                cryptoResponse.cards.firstOrNull { it.cardType == "coin_details" }?.items?.firstOrNull()?.let { showCoin(it) }
                showChart(cryptoResponse.cards.firstOrNull { it.cardType == "coin_chart" }?.items ?: listOf())
            }
        })
    }

    private fun showCoin(item: NewsItem) {
        coin = item
        binding.titleText.text = item.coinName
        binding.coinSymbol.text = item.coinSymbol?.uppercase()
        NewsItem.setImage(binding.coinImage, item.coinImage, item.coinSymbol)
        FeedCard.setPrice(binding.coinPrice, item.current_price)
        binding.coinChange.text = item.value?.let { "$it%" }
        binding.coinChange.setTextColor(
            ContextCompat.getColor(this, if (item.value?.startsWith("-") == true) R.color.price_down else R.color.price_up)
        )
        showWatchlistStar()
    }

    private fun showWatchlistStar() {
        binding.cryptoSelected.setImageResource(
            if (CoinAdapter.isInWatchlist(CommentErrorLog().watchlistString, coinId)) R.drawable.ic_star
            else R.drawable.ic_watchlist_add
        )
    }

    /**
     * Chart points are items of time (id, epoch ms) and price (value); the axis shows times of day
     * for a day or less, month and day up to a year, month and year beyond.
     */
    private fun showChart(items: List<NewsItem>) {
        val points = items.mapNotNull { point ->
            val x = point.id?.toFloatOrNull()
            val y = point.value?.toFloatOrNull()
            if (x == null || y == null) null else x to y
        }
        val span = if (points.isEmpty()) 0f else points.maxOf { it.first } - points.minOf { it.first }
        val type = when {
            span <= DAY -> 0
            span <= 365 * DAY -> 2
            else -> 6
        }
        binding.priceChart.setData(points, DateAxisFormatter(type, HashMap()))
    }

    override fun onDestroy() {
        super.onDestroy()
        refreshListener?.onComplete()
        refreshListener = null
    }
}
