/*
 * Runs the app's feed lists in Robolectric against StandInServer. The tests cover home's feed with
 * paging and pull-to-refresh, an empty feed, and posts without media in three list styles. They
 * also cover impression uploads, explore's interest tabs and reloads, and the videos page with
 * reels off. Each test builds a real activity or adapter and lets server answers arrive through
 * awaitMain or idle. It then checks the adapter's cards, the holders bound from them, or what the
 * server recorded for this test's user.
 */
package com.calvetec.newsfeedsdk.customview

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.AdConfig
import app.AppState
import app.ads.view.ImpressionScheduler
import app.ads.view.SharedPrefsUtil
import app.content.item.FeedCard
import app.content.item.FeedContent
import app.content.item.NewsItem
import app.data.Category
import app.databinding.ItemPostVideoBinding
import app.databinding.NewsItemBindingImpl
import app.databinding.YoutubeNewsBinding
import app.feed.ui.FeedCardAdapter
import app.home.listeners.FeedFragment
import app.news.feed.main.util.config.AppPrefs as FeatureConfig
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import feed.sdk.core.Constants
import host.StandInServer
import host.awaitMain
import live.cricket.scores.app.R
import master.feed.news.video.ui.home.HomeActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sdk.ads.core.AdManager
import java.time.Duration

/** The feed lists: home's feed, explore and the videos feed, against the servers' stand-in. */
@RunWith(RobolectricTestRunner::class)
class NewsFeedListTest {
    /**
     * Set anew for each test; seen() looks the user up on the server by it.
     */
    private lateinit var token: String

    @Before
    fun setUp() {
        StandInServer.start()
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        // Code that reads remote config gets the app's defaults from this xml without a fetch.
        FirebaseRemoteConfig.getInstance().setDefaults(R.xml.remote_config_all)
        // System.nanoTime keeps tokens distinct across tests, so the server counts each test as a
        // new user.
        token = "feed-list-test-${System.nanoTime()}"
        SharedPrefsUtil.getInstance()!!.putString("JWT_TOKEN", token)
        // What other tests of this process may have picked: every interest and language.
        AdConfig.interests = ArrayList()
        AdConfig.languages = ArrayList()
    }

    /**
     * Advances the main looper by 100 ms, running tasks posted within that time, such as the
     * layout after a scroll.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * Only media cards are kept, in list order, so pages and refreshes are compared by their posts
     * alone.
     */
    private fun NewsFeedList.postIds() = adapter.cards.filter { it.cardType.startsWith("media") }.map { it.items[0].postId }

    /** Scrolls to the end and waits for the next page; false when none came. */
    private fun NewsFeedList.nextPage(): Boolean {
        val count = adapter.itemCount
        recyclerView.scrollToPosition(count - 1)
        idle()
        // A trailing load_more card means the next page is still loading. The wait ends once the
        // last card is something else, and the count comparison then tells whether anything was
        // added.
        awaitMain { adapter.cards.last().cardType != "load_more" }
        return adapter.itemCount > count
    }

    @Test
    fun homeFeedShowsItsCardTypesPagesToTheEndAndRefreshes() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val feed = (home.fragments[0] as FeedFragment).feedList!!
        // Waits for the first page; the checks below expect four media posts on it.
        awaitMain { feed.adapter.itemCount > 1 }
        val firstPage = feed.postIds()
        assertEquals(4, firstPage.size)
        assertTrue(feed.adapter.cards.map { it.cardType }.containsAll(listOf("media_image", "hashtags", "trending_posts")))

        var pages = 1
        // Pages until nextPage adds nothing; three pages in all must arrive.
        while (feed.nextPage()) pages++
        assertEquals(3, pages)
        // distinct() leaves the list unchanged only if no post repeats across pages.
        assertEquals(feed.postIds().distinct(), feed.postIds())
        assertTrue(feed.adapter.cards.map { it.cardType }.containsAll(listOf("covid_tracker", "media_video_big", "ad")))

        var pulled = false
        // Set before the pull so the test can see the list pass the refresh on to its listener.
        feed.refreshListener = object : NewsFeedList.OnRefreshListener {
            override fun onRefresh() {
                pulled = true
            }
        }
        // The pull: the layout shows its spinner and tells its listener.
        feed.swipeRefresh.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(feed.swipeRefresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The spinner stops once the reloaded page is in, and that page must match the first page,
        // in order, from before paging.
        awaitMain { !feed.swipeRefresh.isRefreshing }
        assertTrue(pulled)
        assertEquals(firstPage, feed.postIds())
    }

    @Test
    fun aFeedWithNothingShowsTheEmptyCard() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Built directly in a bare activity, the list loads only when load is called.
        val feed = NewsFeedList(activity)
        activity.setContentView(feed)
        // An interest id the server does not know gives an empty answer.
        feed.load("no-such-interest", AppState.TYPE_A, false)
        awaitMain { feed.adapter.itemCount > 0 }
        assertEquals("empty", feed.adapter.cards.single().cardType)
        val shown = feed.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup
        assertEquals(activity.getString(R.string.nothing_here), (shown.getChildAt(0) as TextView).text)
        // The lone empty card leaves nothing to page, so nextPage finds no added items.
        assertFalse(feed.nextPage())
    }

    @Test
    fun aPostWithNoMediaShowsWithoutAPictureInTheFeedExploreAndVideos() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // An empty mediaList is the case under test; each list style must hide its picture or
        // player for it.
        val post = NewsItem(postId = "text1", content = FeedContent(title = "Just words", mediaList = listOf()))
        val lists = listOf<Triple<String, String, (Any?) -> View>>(
            Triple("feed", "media_image") { (it as YoutubeNewsBinding).thumbnailImage },
            Triple("explore", "media_image") { (it as NewsItemBindingImpl).mediaImage },
            Triple("video", "media_video_big") { (it as ItemPostVideoBinding).playerView })
        for ((list, type, media) in lists) {
            // The third argument picks the list style, so the same card is bound through each
            // style's own binding.
            val adapter = FeedCardAdapter(listOf(FeedCard(arrayListOf(post), type)), null, list)
            // The holder is created and bound by hand with a FrameLayout parent, so no
            // RecyclerView or layout pass is needed.
            val row = adapter.createViewHolder(FrameLayout(activity), adapter.getItemViewType(0))
            adapter.bindViewHolder(row, 0)
            // The list name is the assertion's message, so a failure names the style that showed
            // media.
            assertEquals(list, View.GONE, media(row.binding).visibility)
        }
    }

    @Test
    fun postsShownAreUploadedAsImpressions() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val feed = NewsFeedList(activity)
        activity.setContentView(feed)
        feed.load(null, AppState.TYPE_A, false)
        awaitMain { feed.adapter.itemCount > 1 }
        // Runs the upload task directly on the test thread.
        ImpressionScheduler.PostImpressionTask().run()
        // The count is read for this test's token, so only impressions sent in this test raise it
        // above zero.
        awaitMain { seen() > 0 }
    }

    /**
     * Parses user.posts_seen from the JSON that StandInServer returns for the user with this
     * token.
     */
    private fun seen(): Int = JSONObject(StandInServer.userDetails(token)).getJSONObject("user").getInt("posts_seen")

    /** Home's explore page, once its cards are in. */
    private fun openExplore(): ExploreFeed {
        AdManager.isUserInitialized = true
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Selecting the bottom bar item switches home to explore as a tap would.
        home.getBinding().bottomNavigation.selectedItemId = R.id.explore
        idle()
        val explore = home.findViewById<ExploreFeed>(R.id.exploreFeed)
        // exploreAdapter stays null until explore's cards have arrived.
        awaitMain { explore.exploreAdapter != null }
        return explore
    }

    @Test
    fun exploreShowsInterestTabsAndATabLoadsItsPostsInTheUsersLanguages() {
        // Only English is chosen while the country also gets Spanish posts, so the tab's results
        // show the language filter at work.
        AdConfig.languages = arrayListOf(Category("en"))
        AdConfig.countryCode = "us" // where the stand-in serves Spanish posts too
        val explore = openExplore()
        val adapter = explore.exploreAdapter!!
        assertEquals("tabs", adapter.cards[0].cardType)
        // Every media_image card in explore must use the big feed layout.
        adapter.cards.indices.filter { adapter.cards[it].cardType == "media_image" }
            .forEach { assertEquals(R.layout.item_feed_big, adapter.getItemViewType(it)) }

        // The first card is itself a horizontal RecyclerView of interest tabs.
        val tabs = explore.recyclerView!!.findViewHolderForAdapterPosition(0)!!.itemView as RecyclerView
        val key = "3" // Business: one of its posts is in Spanish
        val other = adapter.cards[0].items.indexOfFirst { it.key_id == key }
        // The tab may be off screen, so the strip scrolls to it and idles until its holder exists
        // to be clicked.
        tabs.scrollToPosition(other)
        idle()
        tabs.findViewHolderForAdapterPosition(other)!!.itemView.performClick()
        // Waits until the tapped tab is the one marked selected.
        awaitMain { adapter.cards[0].items.firstOrNull { it.selected }?.key_id == key }
        assertEquals(key, Constants.selectedInterestId)
        // Explore's cards are also kept in AppState.cardsMap under "explore".
        assertEquals(AppState.cardsMap["explore"], adapter.cards)
        // Past the tabs card, only post6 is left for Business in English.
        assertEquals(listOf("post6"), adapter.cards.drop(1).map { it.items[0].postId })
    }

    @Test
    fun savedInterestsLoadExploreOnceMoreInTheSameView() {
        val explore = openExplore()
        // onComplete on the view registered under "explore" must start one more load of explore.
        SharedPrefsUtil.viewMap["explore"]!!.onComplete()
        // One task at a time, so that each load (a new adapter) counts.
        val main = shadowOf(Looper.getMainLooper())
        var loads = 0
        var shown = explore.exploreAdapter
        var end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            if (main.isIdle) Thread.sleep(20) else main.runOneTask()
            // The first adapter change counts as a load and cuts the wait to 1.5 seconds more,
            // time for a second load to show. With no change at all, the loop runs its full 20
            // seconds and loads stays 0.
            if (explore.exploreAdapter !== shown && loads++ == 0) end = System.currentTimeMillis() + 1500
            shown = explore.exploreAdapter
        }
        assertEquals(1, loads)
        // The reload must reuse the view: explore keeps a single child.
        assertEquals(1, explore.childCount)
    }

    @Test
    fun withReelsOffTheVideosPagePlaysItsCardsTheyMuteAndATapOpensThePostOnce() {
        // With reels off, home's third fragment is expected to be a VideoFeed.
        FeatureConfig.showReelsTab = false
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.getBinding().bottomNavigation.selectedItemId = R.id.videos
        idle()
        val feed = home.fragments[2].view as VideoFeed
        // Both must hold: cards are in, and the adapter has turned autoplay on.
        awaitMain { feed.adapter.itemCount > 0 && feed.adapter.autoPlay }
        assertTrue(feed.adapter.cards.all { it.cardType == "media_video_big" })
        val video = (feed.recyclerView.findViewHolderForAdapterPosition(0) as FeedCardAdapter.CardViewHolder).binding as ItemPostVideoBinding
        val player = video.playerView.player!!
        // The player must have loaded the first card's first media URL.
        assertEquals(feed.adapter.cards[0].items[0].content!!.mediaList!![0], player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(player.playWhenReady)
        // Cards start muted: volume 0, until the mute button turns it to 1.
        assertEquals(0f, player.volume)
        video.root.findViewById<View>(R.id.mute).performClick()
        assertEquals(1f, player.volume)
        // AppState.isMuted is global, so it is set back to true.
        AppState.isMuted = true

        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Home's location permission request also starts an activity; it is cleared so the next
        // started intent comes from the tap.
        app.clearNextStartedActivities() // home's location permission request
        // Two quick taps must open the post once: the first intent carries the card's post_id, and
        // no second intent follows.
        video.layoutPlayer.performClick()
        video.layoutPlayer.performClick()
        idle()
        assertEquals(feed.adapter.cards[0].items[0].postId, app.nextStartedActivity.getStringExtra("post_id"))
        assertEquals(null, app.nextStartedActivity)
        // Opening the post pauses the card's player.
        assertFalse(player.playWhenReady)
    }
}
