/*
 * Picks one source from the intent extras in the order tag, publisher_id, interest, sets feedKey
 * and the title, and finishes when none is set. The first page goes to a FeedsLoadListener. For
 * publishers and interests, a scroll listener made by pager requests later pages through
 * FeedsResponseListener, using the current page. A tag gets a single request and no paging.
 * saveState copies a page's url and time into AppState.apiConfig.
 */
package com.calvetec.newsfeedsdk.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.AdConfig
import app.AppState
import app.ads.view.EndlessScrollListener
import app.callbacks.FeedsLoadListener
import app.callbacks.FeedsResponseListener
import app.content.item.FeedResponse
import app.feed.ui.FeedCardAdapter
import app.model.PublisherPostsApi
import app.model.TagPostsApi
import app.model.VideoFeedsRepository

/**
 * The posts of a tag (`tag`: get-posts-by-tag), a publisher (`publisher_id`: get-publisher-posts,
 * page by page) or an interest (`interest`: get-feeds, page by page); the empty view when none
 * come.
 */
class FeedsActivity : AppCompatActivity() {

    var binding: ActivityFeedsBinding? = null
    var layoutManager: LinearLayoutManager? = null
    var adapter: FeedCardAdapter? = null

    /** The key of this feed's cards (AppState.cardsMap) and of its card list. */
    var feedKey = ""
    var region: String? = AdConfig.countryCode
    var lastUrl = ""
    var lastTime = 0L
    /** The next page to load. */
    var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityFeedsBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        binding.backButton.setOnClickListener { onBackPressed() }

        val tag = intent.getStringExtra("tag")
        val publisherId = intent.getStringExtra("publisher_id")
        val interest = intent.getStringExtra("interest")
        val firstPage = FeedsLoadListener(this)
        when {
            // isNullOrEmpty means an empty extra counts as absent, so the next source is tried.
            !tag.isNullOrEmpty() -> {
                feedKey = "tag_$tag"
                binding.titleText.text = "#$tag"
                TagPostsApi().getPostsByTag("", tag, "feeds", AppState.feedType, firstPage)
            }
            !publisherId.isNullOrEmpty() -> {
                feedKey = "publisher_$publisherId"
                binding.titleText.text = intent.getStringExtra("publisher_name") ?: ""
                // The publisher's first request uses page 0 while page starts at 1.
                // publisherCallback adapts FeedsLoadListener.onSuccess by reference.
                PublisherPostsApi().getPublisherPosts("", 0, publisherId, publisherCallback(firstPage::onSuccess))
                // The lambda reads page when it runs, not when it is built, so it uses whatever
                // value was set since.
                binding.recyclerView.addOnScrollListener(pager {
                    PublisherPostsApi().getPublisherPosts("", page, publisherId, publisherCallback(FeedsResponseListener(this)::onSuccess))
                })
            }
            !interest.isNullOrEmpty() -> {
                feedKey = "interest_$interest"
                // Uses the label from AppState.interestMap, or the raw interest when the map has
                // no entry for it.
                binding.titleText.text = AppState.interestMap[interest]?.label ?: interest
                // Wraps FeedsLoadListener in a VideoFeedsCallback that forwards onSuccess, while
                // later pages pass FeedsResponseListener directly.
                videoFeeds(interest, 0, object : VideoFeedsRepository.VideoFeedsCallback {
                    override fun onSuccess(getFeedsResponse: FeedResponse, url: String, t: Long) =
                        firstPage.onSuccess(getFeedsResponse, url, t)
                })
                binding.recyclerView.addOnScrollListener(pager { videoFeeds(interest, page, FeedsResponseListener(this)) })
            }
            else -> finish()
        }
    }

    private fun videoFeeds(interest: String, page: Int, callback: VideoFeedsRepository.VideoFeedsCallback) {
        // The country falls back to "in" when AdConfig.countryCode is null.
        VideoFeedsRepository().getVideoFeeds(
            AdConfig.baseUrl, AdConfig.countryCode ?: "in", AppState.feedType, interest, page, null, false, false, callback
        )
    }

    /**
     * Turns a function reference into a PublisherPostsCallback, so both listener types can take
     * publisher answers.
     */
    private fun publisherCallback(onSuccess: (FeedResponse, String, Long) -> Unit) =
        object : PublisherPostsApi.PublisherPostsCallback {
            override fun onSuccess(feedResponse: FeedResponse, responseUrl: String, responseTimeMillis: Long) =
                onSuccess(feedResponse, responseUrl, responseTimeMillis)
        }

    /** Asks for the next page when the list nears its end (the first page sets the layout manager). */
    private fun pager(loadMore: () -> Unit) = object : RecyclerView.OnScrollListener() {
        // Built on the first scroll that finds layoutManager set; scrolls before that are ignored.
        private var endless: EndlessScrollListener? = null

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val manager = layoutManager ?: return
            (endless ?: object : EndlessScrollListener(manager) {
                // The page number EndlessScrollListener passes in is ignored; the activity's page
                // field decides the request.
                override fun onLoadMore(page: Int) = loadMore()
                override fun onShow() {}
                override fun onHide() {}
            }.also { endless = it }).onScrolled(recyclerView, dx, dy)
        }
    }

    /** Records the page being left (its url and when it came) as the last API answer. */
    fun saveState(url: String, time: Long) {
        // An empty url leaves the stored config unchanged.
        if (url.isEmpty()) return
        AppState.apiConfig.api_uri = url
        AppState.apiConfig.timestamp = time
    }
}
