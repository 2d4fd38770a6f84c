package com.calvetec.newsfeedsdk.customview

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import app.AppState
import app.ui.listeners.FeedVisibilityCheck

/**
 * The videos feed: a NewsFeedList of video posts, each card with its own player. Once the feed is
 * on screen (FeedVisibilityCheck) the first video plays, and later videos play as they scroll in.
 */
class VideoFeed @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NewsFeedList(context, attrs) {

    /** The part of the feed on screen, as FeedVisibilityCheck last found it. */
    val visibleRect = Rect()

    init {
        load(null, AppState.TYPE_A, true)
    }

    override fun onPageShown(page: Int) {
        if (page == 0) post(FeedVisibilityCheck(this))
    }

    /** The feed is on screen: videos play from now on, starting with the first one shown. */
    fun onVisible() {
        adapter.autoPlay = true
        for (i in 0 until recyclerView.childCount) {
            val player = playerIn(recyclerView.getChildAt(i)) ?: continue
            player.player?.play()
            return
        }
    }
}
