package com.calvetec.newsfeedsdk.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.AppState
import app.callbacks.ReelsScrollListener
import app.content.item.FeedCard
import app.content.item.NewsItem
import app.feed.ui.ReelsPagerAdapter
import app.listener.OnPageChangedListener
import live.cricket.scores.app.R

/**
 * Reels one screen each, swiped up and down: opened at the tapped reel (`position`) of the reels
 * handed over in AppState.cardList; at the end the next page of short videos comes (starting from
 * the tapped reel's post, `cursor`). A reel that ends moves on to the next.
 */
class ReelsActivity : AppCompatActivity() {

    var adapter: ReelsPagerAdapter? = null
    var page = 0
    var cursor: String? = null
    var lastUrl = ""
    var lastTime = 0L

    private lateinit var reelsList: RecyclerView
    private var current = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reels)
        reelsList = findViewById(R.id.reelsList)
        findViewById<android.view.View>(R.id.backButton).setOnClickListener { onBackPressed() }

        val cards = ArrayList<FeedCard>(AppState.cardList)
        AppState.cardList.clear()
        current = intent.getIntExtra("position", 0).coerceIn(0, (cards.size - 1).coerceAtLeast(0))
        cursor = (cards.getOrNull(current)?.items?.firstOrNull() as NewsItem?)?.postId
        AppState.cardsMap["reels"] = ArrayList(cards)

        val layoutManager = LinearLayoutManager(this)
        reelsList.layoutManager = layoutManager
        PagerSnapHelper().attachToRecyclerView(reelsList)
        adapter = ReelsPagerAdapter(cards, OnPageChangedListener { position, _ ->
            if (position + 1 < cards.size) reelsList.smoothScrollToPosition(position + 1)
        })
        reelsList.adapter = adapter
        val scrollListener = ReelsScrollListener(this, layoutManager)
        reelsList.addOnScrollListener(scrollListener)
        reelsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val shown = layoutManager.findFirstCompletelyVisibleItemPosition()
                if (shown != RecyclerView.NO_POSITION) current = shown
                ReelsPagerAdapter.play(recyclerView, current)
            }
        })
        reelsList.scrollToPosition(current)
        if (cards.isEmpty()) scrollListener.onLoadMore(0)
    }

    override fun onResume() {
        super.onResume()
        reelsList.post { ReelsPagerAdapter.play(reelsList, current) }
    }

    override fun onPause() {
        ReelsPagerAdapter.pause(reelsList)
        super.onPause()
    }

    /** Records the page being left (its url and when it came) as the last API answer. */
    fun saveState(url: String, time: Long) {
        if (url.isEmpty()) return
        AppState.apiConfig.api_uri = url
        AppState.apiConfig.timestamp = time
    }
}
