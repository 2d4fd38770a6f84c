package com.calvetec.newsfeedsdk.activity

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.AppState
import app.callbacks.ReelsFeedListener
import app.content.item.FeedResponse
import app.content.item.FeedCard
import app.content.item.FeedContent
import app.content.item.NewsItem
import host.StandInServer
import live.cricket.scores.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReelsActivityTest {

    /**
     * Builds a card of type "media_video_big" holding one item with the given id and media; with
     * no media the list is empty.
     */
    private fun reel(id: String, vararg media: String) =
        FeedCard(arrayListOf(NewsItem(postId = id, content = FeedContent(mediaList = media.toList()))), "media_video_big")

    @Test
    fun reelsOpenAtTheTappedOneAndTheEndLoadsOnlyPlayableVideos() {
        StandInServer.start()
        // The shared card list is replaced so the activity starts with exactly three reels.
        AppState.cardList.clear()
        AppState.cardList.addAll(listOf(reel("post5", "a.mp4"), reel("post9", "b.mp4"), reel("post3", "c.mp4")))
        val intent = Intent(RuntimeEnvironment.getApplication(), ReelsActivity::class.java).putExtra("position", 1)
        val reels = Robolectric.buildActivity(ReelsActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = reels.findViewById<RecyclerView>(R.id.reelsList)
        val layoutManager = list.layoutManager as LinearLayoutManager
        // Extra "position" 1 scrolls the list to the second reel, and the cursor is that reel's
        // post id.
        assertEquals(1, layoutManager.findFirstVisibleItemPosition())
        assertEquals("post9", reels.cursor)

        // Scrolling to the last reel triggers the next page; the loop sleeps for the network
        // thread and idles the looper until the count leaves 3, and fails after 20 seconds.
        list.scrollToPosition(2)
        val deadline = System.currentTimeMillis() + 20_000
        while (reels.adapter!!.itemCount == 3) {
            check(System.currentTimeMillis() < deadline) { "no next page" }
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The servers' short videos, the tapped one first.
        assertEquals(listOf("post9", "post5"), reels.adapter!!.items.drop(3).map { it.items[0].postId })
        // After that load the activity's page is 1 and the adapter's pageIndex is 0.
        assertEquals(1, reels.page)
        assertEquals(0, reels.adapter!!.pageIndex)

        // Only playable videos join: no picture, no YouTube, no post without media; the list hears of them as inserted.
        val inserted = ArrayList<Pair<Int, Int>>()
        reels.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                inserted.add(positionStart to itemCount)
            }
        })
        // Of these four cards, only v1 qualifies: p1 is a .jpg, y1 is marked youtube, and t1 has
        // no media.
        val youtube = reel("y1", "d.mp4").also { it.items[0].platform = "youtube" }
        ReelsFeedListener(reels).onSuccess(FeedResponse(listOf(reel("p1", "e.jpg"), youtube, reel("t1"), reel("v1", "f.mp4"))), "u", 1L)
        assertEquals("v1", reels.adapter!!.items.last().items[0].postId)
        // The count goes from 5 to 6, reported as one insert of one item at position 5.
        assertEquals(6, reels.adapter!!.itemCount)
        assertEquals(listOf(5 to 1), inserted)
    }
}
