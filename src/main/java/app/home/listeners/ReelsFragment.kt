/*
 * The reels are fetched through VideoFeedsRepository into cards, the list that ReelsPagerAdapter
 * also reads. A PagerSnapHelper settles the list on one reel at a time. When scrolling stops, the
 * fully visible position becomes current, and ReelsPagerAdapter.play starts that reel and pauses
 * the rest. onResume, onPause and refresh start or stop playback, and onSuccess replaces the cards
 * and restarts from the top.
 */
package app.home.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.AdConfig
import app.AppState
import app.content.item.FeedCard
import app.content.item.FeedResponse
import app.feed.ui.ReelsPagerAdapter
import app.listener.OnPageChangedListener
import app.model.VideoFeedsRepository
import live.cricket.scores.app.R
import java.util.Locale

/**
 * Home's third page: the short videos, one screen each in reelsContainer; the one in view plays
 * while the page is shown (onResume), a reel that ends moves on to the next.
 */
class ReelsFragment : Fragment(), VideoFeedsRepository.VideoFeedsCallback {

    /**
     * This is null between onDestroyView and the next onCreateView, and the callbacks then do
     * nothing.
     */
    private var reelsList: RecyclerView? = null
    /**
     * The fragment keeps this same instance for its whole life: the adapter holds it, and
     * onSuccess refills it in place.
     */
    private val cards = ArrayList<FeedCard>()
    /**
     * This is the index of the reel to play, kept across view recreation.
     */
    private var current = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_reels, container, false)
        val list = view.findViewById<RecyclerView>(R.id.reelsList)
        val layoutManager = LinearLayoutManager(context)
        list.layoutManager = layoutManager
        PagerSnapHelper().attachToRecyclerView(list)
        // When a reel ends the list moves to the next one, and the last reel stays put.
        list.adapter = ReelsPagerAdapter(cards, OnPageChangedListener { position, _ ->
            if (position + 1 < cards.size) list.smoothScrollToPosition(position + 1)
        })
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val shown = layoutManager.findFirstCompletelyVisibleItemPosition()
                // NO_POSITION when no reel is fully visible, so the last settled reel stays
                // current.
                if (shown != RecyclerView.NO_POSITION) current = shown
                ReelsPagerAdapter.play(recyclerView, current)
            }
        })
        reelsList = list
        // Cards outlive the view, so a recreated view reuses them and loads only when nothing is
        // there yet.
        if (cards.isEmpty()) load()
        return view
    }

    override fun onResume() {
        super.onResume()
        // Posted so the rows are laid out first; isResumed drops the play if the page was paused
        // before it ran.
        reelsList?.let { list -> list.post { if (isResumed) ReelsPagerAdapter.play(list, current) } }
    }

    override fun onPause() {
        reelsList?.let { ReelsPagerAdapter.pause(it) }
        super.onPause()
    }

    override fun onDestroyView() {
        reelsList = null
        super.onDestroyView()
    }

    /** Called when home leaves this page or the user's languages or interests changed. */
    fun refresh() {
        // With no view, nothing is paused or reloaded.
        val list = reelsList ?: return
        ReelsPagerAdapter.pause(list)
        current = 0
        load()
    }

    private fun load() {
        // The country falls back to "in", and an empty keyword is sent as null.
        VideoFeedsRepository().getVideoFeeds(
            AdConfig.baseUrl, AdConfig.countryCode ?: "in", AppState.feedType,
            if (AppState.keyword != "") AppState.keyword else null, 0, null, true, true, this
        )
    }

    /** Keeps the playable videos (not YouTube, not a picture), as ReelsFeedListener does. */
    override fun onSuccess(getFeedsResponse: FeedResponse, url: String, t: Long) {
        // A response arriving after the view is gone is dropped, and the old cards stay.
        val list = reelsList ?: return
        cards.clear()
        getFeedsResponse.cards.filterTo(cards) { card ->
            val item = card.items.firstOrNull()
            // Only cards whose first item is not from youtube and whose first media does not end
            // in "jpg" are kept. For example, "a.mp4" is kept and "a.jpg" dropped. A card with no
            // media gives null, which is not false, so it is dropped too.
            item != null && item.platform != "youtube" && item.content?.mediaList?.firstOrNull()?.endsWith("jpg") == false
        }
        cards.forEach { it.cardType = AppState.MediaType.MEDIA_VIDEO_BIG.toString().lowercase(Locale.getDefault()) }
        list.adapter?.notifyDataSetChanged()
        // The list returns to the top, where refresh has already set current to 0.
        list.scrollToPosition(0)
        list.post { if (isResumed) ReelsPagerAdapter.play(list, current) }
    }
}
