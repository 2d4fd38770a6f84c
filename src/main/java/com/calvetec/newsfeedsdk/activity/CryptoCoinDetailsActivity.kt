/*
 * Reads the coin id from the intent and wires the watchlist star, the price-alert button and a
 * two-tab strip tied to a ViewPager2. It then asks CryptoAlertApi for the coin's details and
 * splits the answer by cardType. The coin_details card fills the header, coin_chart feeds the
 * chart, and every other card becomes the news page. The chart view is created once, lazily, and
 * reused as the pager's first page. The static refreshListener is run and cleared when the screen
 * is destroyed.
 */
package com.calvetec.newsfeedsdk.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.view.DateAxisFormatter
import app.alerts.BackClickListener
import app.callbacks.CryptoPageChangeListener
import app.content.item.FeedCard
import app.content.item.NewsItem
import app.databinding.ActivityCryptoCoinDetailsBinding
import app.feed.ui.FeedCardAdapter
import app.feed.ui.CoinAdapter
import app.feed.ui.TabsAdapter
import app.listener.OnCompleteCallback
import app.listener.OnTabClickListener
import app.model.CommentErrorLog
import app.model.CryptoAlertApi
import com.calvetec.newsfeedsdk.customview.CoinChartView
import kotlin.jvm.internal.Ref
import live.cricket.scores.app.R

/**
 * A coin's details (extras coin_id, coin_symbol) from get-coin-details: name, image, price and
 * change, its watchlist star, its new price alert (CryptoAlertActivity), and two tabs: the price
 * chart and the coin's news (its related posts).
 */
class CryptoCoinDetailsActivity : AppCompatActivity() {
    /**
     * Set first thing in onCreate, before any listener or callback can read it.
     */
    lateinit var binding: ActivityCryptoCoinDetailsBinding
    var coinId: String = ""
    /**
     * Stays null until the details arrive, so taps on the star do nothing before then.
     */
    var coin: NewsItem? = null
    /**
     * There is one chart per activity; PagesAdapter detaches it from any earlier parent before
     * using it as page 0.
     */
    val chart: CoinChartView by lazy { CoinChartView(this).apply { setPadding(24, 24, 24, 24) } }

    /** The tab strip's adapter; the pager's page listener selects its tabs. */
    private val tabs = Ref.ObjectRef<TabsAdapter?>()

    companion object {
        /** Set by the list the coin was opened from; told when this screen closes. */
        var refreshListener: OnCompleteCallback? = null

        // One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000. It is a Float so showChart
        // compares spans without conversion.
        private const val DAY = 24 * 60 * 60 * 1000f
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCryptoCoinDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        coinId = intent.getStringExtra("coin_id") ?: ""
        // Shows the intent's symbol at once; showCoin later overwrites it with the server's
        // symbol.
        binding.coinSymbol.text = intent.getStringExtra("coin_symbol")?.uppercase()
        FeedCard.setFontFamily(binding.titleText, R.font.roboto_medium)
        FeedCard.setFontFamily(binding.coinPrice, R.font.roboto_medium, true)
        binding.backBtn.setOnClickListener(BackClickListener)
        binding.cryptoSelected.setOnClickListener {
            coin?.let {
                // showWatchlistStar rereads the stored watchlist, so the icon follows the toggle
                // just made.
                CoinAdapter.toggleWatchlist(it)
                showWatchlistStar()
            }
        }
        binding.setPriceAlert.setOnClickListener {
            // coin_name and coin_image are null before the details come, and CryptoAlertActivity
            // then uses empty strings. No price extra is sent, so that screen reads 0.0.
            startActivity(
                Intent(this, CryptoAlertActivity::class.java).putExtra("coin_id", coinId)
                    .putExtra("coin_name", coin?.coinName).putExtra("coin_image", coin?.coinImage)
            )
        }
        // The callback gets the same Ref holder as the tab strip, so it sees the adapter assigned
        // two statements later even though it is registered first.
        binding.viewPager.registerOnPageChangeCallback(CryptoPageChangeListener(tabs, this))
        binding.tabsList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // The tab positions match the pager's pages: 0 is the chart and 1 is the news.
        tabs.element = TabsAdapter(
            listOf(NewsItem(value = getString(R.string.crypto_price_chart)), NewsItem(value = getString(R.string.crypto_news))),
            OnTabClickListener { _, position -> binding.viewPager.currentItem = position },
            "crypto"
        )
        binding.tabsList.adapter = tabs.element
        CryptoAlertApi().getCryptoCoinDetails(coinId, null, null, null, null, object : CryptoAlertApi.CoinDetailsCallback {
            override fun onSuccess(cryptoResponse: CryptoAlertApi.CryptoListData, url: String, time: Long) {
                binding.progressBar.visibility = View.GONE
                // Takes the first item of the first coin_details card. If there is none, the
                // header keeps the intent's symbol and coin stays null.
                cryptoResponse.cards.firstOrNull { it.cardType == "coin_details" }?.items?.firstOrNull()?.let { showCoin(it) }
                showChart(cryptoResponse.cards.firstOrNull { it.cardType == "coin_chart" }?.items ?: listOf())
                val news = cryptoResponse.cards.filter { it.cardType != "coin_details" && it.cardType != "coin_chart" }
                // The pager only gets its adapter here, so neither page exists until the answer
                // arrives.
                binding.viewPager.adapter = PagesAdapter(news)
            }
        })
    }

    private fun showCoin(item: NewsItem) {
        coin = item
        binding.titleText.text = item.coinName
        binding.coinSymbol.text = item.coinSymbol?.uppercase()
        NewsItem.setImage(binding.coinImage, item.coinImage, item.coinSymbol)
        FeedCard.setPrice(binding.coinPrice, item.current_price)
        // value is the percent change as text: "-2.5" shows "-2.5%" in price_down. A null value
        // leaves the text empty and still picks price_up.
        binding.coinChange.text = item.value?.let { "$it%" }
        binding.coinChange.setTextColor(
            ContextCompat.getColor(this, if (item.value?.startsWith("-") == true) R.color.price_down else R.color.price_up)
        )
        showWatchlistStar()
    }

    private fun showWatchlistStar() {
        // Reads the watchlist from CommentErrorLog on every call rather than caching it.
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
        // Items whose id or value does not parse as a number are dropped.
        val points = items.mapNotNull { point ->
            val x = point.id?.toFloatOrNull()
            val y = point.value?.toFloatOrNull()
            if (x == null || y == null) null else x to y
        }
        // The span is the newest time minus the oldest. For example, points three days apart give
        // 259,200,000, which is above DAY and within 365 × DAY, so type is 2. With no points the
        // span is 0, which picks 0.
        val span = if (points.isEmpty()) 0f else points.maxOf { it.first } - points.minOf { it.first }
        val type = when {
            span <= DAY -> 0
            span <= 365 * DAY -> 2
            else -> 6
        }
        chart.setData(points, DateAxisFormatter(type, HashMap()))
    }

    /** The tabs' pages: the chart, then the news cards. */
    private inner class PagesAdapter(private val news: List<FeedCard>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * There are always two pages. viewType equals position, so the chart holder is never
         * recycled for the news list.
         */
        override fun getItemCount(): Int = 2

        override fun getItemViewType(position: Int): Int = position

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // A view can have only one parent, so the chart is removed from its old one before
            // page 0 is created again.
            val page = if (viewType == 0) chart.also { (it.parent as? ViewGroup)?.removeView(it) } else RecyclerView(parent.context).apply {
                layoutManager = LinearLayoutManager(parent.context)
                adapter = FeedCardAdapter(news, null, "feed")
            }
            page.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return object : RecyclerView.ViewHolder(page) {}
        }

        /**
         * Left empty because both pages are fully built in onCreateViewHolder.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Run once, then cleared, so the static field does not keep the opening list after this
        // screen is gone.
        refreshListener?.onComplete()
        refreshListener = null
    }
}
