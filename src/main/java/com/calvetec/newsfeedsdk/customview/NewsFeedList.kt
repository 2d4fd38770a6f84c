package com.calvetec.newsfeedsdk.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.AdConfig
import app.AppState
import app.ads.view.EndlessScrollListener
import app.ads.view.ImpressionScheduler
import app.content.item.FeedCard
import app.content.item.FeedResponse
import app.feed.ui.FeedCardAdapter
import app.listener.OnCompleteCallback
import app.model.VideoFeedsRepository
import com.google.android.exoplayer2.ui.StyledPlayerView
import live.cricket.scores.app.R
import java.util.Locale
import java.util.Timer

/**
 * A feed of cards from the servers (get-feeds) for some interests in the user's languages: the
 * next page loads as the end of the list comes near (EndlessScrollListener), a pull reloads it
 * from the first page, and a feed with no cards shows the empty card. While it is on screen the
 * posts it showed are uploaded as impressions (ImpressionScheduler).
 */
open class NewsFeedList @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), OnCompleteCallback {

    /** Told when the user pulls the list to refresh it; the list reloads itself as well. */
    interface OnRefreshListener {
        fun onRefresh()
    }

    /** Interest ids, comma separated; null for all. */
    var interests: String? = null
        private set
    /** The feed_type of the requests (AppState.TYPE_A or TYPE_B). */
    var feedType: String = AppState.TYPE_A
        private set
    var isVideo = false
        private set
    var refreshListener: OnRefreshListener? = null

    val recyclerView: RecyclerView
    val swipeRefresh: SwipeRefreshLayout
    val progressBar: ProgressBar
    val adapter: FeedCardAdapter

    /** The last page shown (from 0), and whether a page is on its way or none is left. */
    var page = 0
        private set
    private var loading = false
    private var lastPage = false
    private var loaded = false
    /** Answers of loads made before the last refresh are dropped. */
    private var generation = 0
    private var scrollListener: EndlessScrollListener? = null
    private val impressions = ImpressionScheduler()

    init {
        inflate(context, R.layout.news_feed_list, this)
        recyclerView = findViewById(R.id.rvFeed)
        swipeRefresh = findViewById(R.id.swipeRefresh)
        progressBar = findViewById(R.id.pbFeed)
        adapter = FeedCardAdapter(ArrayList(), null, "feed")
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        swipeRefresh.setOnRefreshListener {
            refreshListener?.onRefresh()
            refresh()
        }
    }

    /**
     * Shows cards (when given) and loads the feed of interests: the first page replaces them, or
     * comes after them when cards were given.
     */
    fun load(interests: String?, feedType: String, isVideo: Boolean, cards: List<FeedCard> = listOf()) {
        this.interests = interests
        this.feedType = feedType
        this.isVideo = isVideo
        adapter.mediaType = if (isVideo) "video" else "feed"
        if (cards.isNotEmpty()) adapter.updateCards(cards)
        reload(cards.isNotEmpty())
    }

    /** Loads the feed anew from its first page. */
    fun refresh() = reload(false)

    /** The user's languages or interests changed (SharedPrefsUtil.viewMap): loads anew. */
    override fun onComplete() = refresh()

    private fun reload(keepCards: Boolean) {
        generation++
        loading = false
        loaded = keepCards
        startPaging()
        loadPage(0)
    }

    /** Stops the videos of the cards on screen (the feed's tab was left). */
    fun pauseVideos() {
        for (i in 0 until recyclerView.childCount) {
            playerIn(recyclerView.getChildAt(i))?.player?.pause()
        }
    }

    /** Called once a page is shown (page 0 also when it is empty). */
    protected open fun onPageShown(page: Int) {
    }

    private fun startPaging() {
        page = 0
        lastPage = false
        scrollListener?.let { recyclerView.removeOnScrollListener(it) }
        val listener = object : EndlessScrollListener(recyclerView.layoutManager as LinearLayoutManager) {
            override fun onLoadMore(page: Int) {
                if (!loading && !lastPage) loadPage(this@NewsFeedList.page + 1)
            }

            override fun onShow() {
            }

            override fun onHide() {
            }
        }
        scrollListener = listener
        recyclerView.addOnScrollListener(listener)
    }

    private fun loadPage(page: Int) {
        loading = true
        val asked = generation
        if (page == 0 && adapter.itemCount == 0) progressBar.visibility = View.VISIBLE else if (page > 0) adapter.showLoadMore()
        VideoFeedsRepository().getVideoFeeds(
            AdConfig.baseUrl,
            AdConfig.countryCode ?: Locale.getDefault().country.lowercase(Locale.ROOT),
            feedType, interests, page, null, isVideo, false,
            object : VideoFeedsRepository.VideoFeedsCallback {
                override fun onSuccess(getFeedsResponse: FeedResponse, url: String, t: Long) {
                    if (asked == generation) show(page, getFeedsResponse.cards, url, t)
                }

                override fun onFailure(error: Throwable) {
                    if (asked == generation) show(page, listOf(), null, 0)
                }
            })
    }

    private fun show(page: Int, cards: List<FeedCard>, url: String?, time: Long) {
        loading = false
        progressBar.visibility = View.GONE
        swipeRefresh.isRefreshing = false
        if (cards.isEmpty()) lastPage = true
        when {
            page > 0 -> adapter.appendCards(cards, key, page, url, time)
            loaded -> adapter.appendCards(cards, key, page, url, time)
            cards.isEmpty() -> adapter.updateCards(listOf(FeedCard(cardType = "empty")))
            else -> adapter.updateCards(cards)
        }
        if (cards.isNotEmpty()) {
            this.page = page
            AppState.cardsMap[key] = ArrayList(adapter.cards)
        }
        onPageShown(page)
    }

    /** The feed's entry in AppState.cardsMap. */
    private val key: String get() = "feed_${interests ?: ""}_${feedType}_$isVideo"

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        impressions.context = context
        impressions.timer = Timer()
        impressions.schedule(ImpressionScheduler.PostImpressionTask(), IMPRESSIONS_EVERY_MILLIS)
    }

    override fun onDetachedFromWindow() {
        impressions.timer?.cancel()
        impressions.timer = null
        super.onDetachedFromWindow()
    }

    /** The video player in a card's view, if it has one. */
    protected fun playerIn(view: View): StyledPlayerView? {
        if (view is StyledPlayerView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) playerIn(view.getChildAt(i))?.let { return it }
        return null
    }

    companion object {
        /** How often the posts shown are uploaded while a feed is on screen. */
        const val IMPRESSIONS_EVERY_MILLIS = 60_000L
    }
}
