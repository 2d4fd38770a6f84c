package app.feed.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdUtils
import app.ads.view.SharedPrefsUtil
import app.content.item.FeedCard
import app.content.item.NewsItem
import app.databinding.CoinSymbolBinding
import app.databinding.ItemAlertSelectBinding
import app.databinding.ItemCryptoCoinBinding
import app.databinding.ItemLoadMoreBinding
import app.listener.OnCommentListener
import app.model.CommentErrorLog
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import kotlin.jvm.internal.Ref
import live.cricket.scores.app.R

/**
 * A list of coins. listType "crypto_alert_select" or "crypto_converter" is a coin picker (a tap
 * hands the coin id to listener); "crypto_watchlist" shows the watchlist in short rows; any other
 * shows coin rows with a watchlist star (isFullList for a whole list, else a short one whose
 * rows count as gainers when isCryptoGainer). An item of kind "load_more" shows as a progress row.
 * watchlist is the saved watchlist (comma separated coin ids) the stars show.
 */
class CoinAdapter(
    private var coins: ArrayList<NewsItem>,
    val isFullList: Boolean,
    val listType: String,
    private val isCryptoGainer: Boolean,
    var watchlist: String,
    private val listener: OnCommentListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var isTooltipShown = false
    private var tooltipPending = false

    class CoinHolder(val view: CoinSymbolBinding) : RecyclerView.ViewHolder(view.root)

    class CoinRowHolder(val view: ItemCryptoCoinBinding) : RecyclerView.ViewHolder(view.root)

    class PickHolder(val view: ItemAlertSelectBinding) : RecyclerView.ViewHolder(view.root)

    class LoadMoreHolder(view: ItemLoadMoreBinding) : RecyclerView.ViewHolder(view.root)

    /** Told when a sheet opened from a list (ReportBottomSheet) closes. */
    interface Callback {
        fun onDismissed()
    }

    override fun getItemCount(): Int = coins.size

    override fun getItemViewType(position: Int): Int = when {
        coins[position].kind == "load_more" -> TYPE_LOAD_MORE
        listType == "crypto_alert_select" || listType == "crypto_converter" -> TYPE_PICK
        listType == "crypto_watchlist" -> TYPE_WATCHLIST
        else -> TYPE_ROW
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_LOAD_MORE -> LoadMoreHolder(DataBindingUtil.inflate(inflater, R.layout.item_load_more, parent, false))
            TYPE_PICK -> PickHolder(DataBindingUtil.inflate(inflater, R.layout.item_alert_select, parent, false))
            TYPE_WATCHLIST -> CoinHolder(DataBindingUtil.inflate(inflater, R.layout.item_crypto_watchlist, parent, false))
            else -> CoinRowHolder(ItemCryptoCoinBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val coin = coins[position]
        when (holder) {
            is PickHolder -> {
                holder.view.setItem(coin)
                holder.view.setListener { _, _ -> listener?.onCommentPosted(coin.coinId ?: "") }
                holder.view.setPosition(position)
                holder.view.executePendingBindings()
            }
            is CoinHolder -> {
                holder.view.setCoinItem(coin)
                holder.view.executePendingBindings()
                FeedCard.setPrice(holder.view.textView2, coin.current_price)
                setChange(holder.view.textView3, coin.value)
                holder.itemView.setOnClickListener(CoinClickListener(holder, coin))
            }
            is CoinRowHolder -> bindRow(holder, coin, position)
        }
    }

    private fun bindRow(holder: CoinRowHolder, coin: NewsItem, position: Int) {
        NewsItem.setImage(holder.view.coinImage, coin.coinImage, coin.coinSymbol)
        holder.view.coinName.text = coin.coinName
        holder.view.coinSymbol.text = coin.coinSymbol?.uppercase()
        FeedCard.setPrice(holder.view.coinPrice, coin.current_price)
        setChange(holder.view.coinChange, coin.value)
        holder.view.cryptoSelected.setImageResource(
            if (isInWatchlist(watchlist, coin.coinId)) R.drawable.ic_star else R.drawable.ic_watchlist_add
        )
        holder.view.cryptoSelected.setOnClickListener {
            toggleWatchlist(coin)
            watchlist = CommentErrorLog().watchlistString
            notifyItemChanged(holder.bindingAdapterPosition)
        }
        holder.itemView.setOnClickListener(
            CryptoItemClickListener(holder, coin, this, Ref.BooleanRef().apply { element = isCryptoGainer })
        )
        // The watchlist tooltip points at the first row's star, once ever (counted in the prefs).
        if (position == 0 && !isTooltipShown && !tooltipPending &&
            SharedPrefsUtil.getInstance()?.getLong(TOOLTIP_COUNT, 0) == 0L
        ) {
            tooltipPending = true
            holder.itemView.postDelayed(TooltipRunnable(tooltip(holder.itemView), holder, this), 1000)
        }
    }

    private fun tooltip(anchor: View): PopupWindow {
        val text = TextView(anchor.context).apply {
            setText(R.string.crypto_watchlist_tooltip)
            setTextColor(Color.WHITE)
            setBackgroundColor(ContextCompat.getColor(context, R.color.crypto_tooltip_background))
            setPadding(24, 16, 24, 16)
        }
        return PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            isOutsideTouchable = true
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    private fun setChange(view: TextView, change: String?) {
        view.text = change?.let { "$it%" }
        view.setTextColor(
            ContextCompat.getColor(view.context, if (change?.startsWith("-") == true) R.color.price_down else R.color.price_up)
        )
    }

    /** Shows these coins instead (a search's matches, a new first page). */
    fun updateList(list: List<NewsItem>) {
        coins = ArrayList(list)
        notifyDataSetChanged()
    }

    /** Adds a page of coins at the end. */
    fun addCoins(list: List<NewsItem>) {
        val start = coins.size
        coins.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    /**
     * The watchlist changed (newWatchlist: the coins it was about): the stars follow the saved
     * watchlist, and a watchlist's rows keep the coins still on it and add those newly put on.
     */
    fun updateWatchList(newWatchlist: ArrayList<NewsItem>) {
        watchlist = CommentErrorLog().watchlistString
        if (listType == "crypto_watchlist") {
            coins = ArrayList((coins + newWatchlist).filter { isInWatchlist(watchlist, it.coinId) }.distinctBy { it.coinId })
        }
        notifyDataSetChanged()
    }

    companion object {
        private const val TYPE_ROW = 0
        private const val TYPE_WATCHLIST = 1
        private const val TYPE_PICK = 2
        private const val TYPE_LOAD_MORE = 3
        const val TOOLTIP_COUNT = "showWatchlistTooltip"

        /** The last native ad loaded for a list (NativeAdInflater) and its view. */
        var holderAd: NativeAd? = null
        var holderAdView: NativeAdView? = null

        /** The last native ad loaded for a screen (NativeAdScreenInflater) and its view. */
        var nativeAd: NativeAd? = null
        var nativeAdView: NativeAdView? = null

        /** The list showing the watchlist, told of each change. */
        var watchListUpdateListener: WatchListUpdateListener? = null

        fun bindNativeAd(nativeAd: NativeAd, nativeAdView: NativeAdView) =
            AdUtils.populateNativeAdView(nativeAd, nativeAdView)

        fun isInWatchlist(watchlist: String, coinId: String?): Boolean =
            coinId != null && coinId in watchlist.split(",")

        /** Puts the coin on the saved watchlist or takes it off; true when it is on it now. */
        fun toggleWatchlist(coin: NewsItem): Boolean {
            val log = CommentErrorLog()
            val ids = log.watchlistString.split(",").filter { it.isNotEmpty() }.toMutableList()
            val added = coin.coinId !in ids
            if (added) ids.add(coin.coinId ?: return false) else ids.remove(coin.coinId)
            log.watchlistString = ids.joinToString(",")
            watchListUpdateListener?.onCryptoWatchListUpdated(arrayListOf(coin))
            return added
        }
    }
}
