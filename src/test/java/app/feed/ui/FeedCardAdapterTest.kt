/*
 * Drives NewsFeedList inside FeedScreen, loading the home feed from StandInServer, and checks what
 * taps on the feed's cards do. setUp gives each test a fresh token and empty interest and language
 * lists, then waits until the first page holds more than one card. row() pages the feed until a
 * card of the wanted type exists, scrolls it into view and returns its bound holder. binding()
 * casts that holder to CardViewHolder. Several tests read the user's state back from the server
 * through user() after acting on a card.
 */
package app.feed.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.AdConfig
import app.AppState
import app.ads.view.SharedPrefsUtil
import app.alerts.ReportBottomSheet
import app.content.item.FeedCard
import app.content.item.NewsItem
import app.databinding.ItemFeedCovidTrackerBinding
import app.databinding.ItemInterestsCardBinding
import app.databinding.ItemLanguageCardBinding
import app.databinding.ItemPopularAccountBinding
import app.databinding.ItemPopularAccountCardBinding
import app.databinding.ItemRatingCardBinding
import app.databinding.LayoutCryptoGainersBinding
import app.databinding.YoutubeNewsBinding
import com.calvetec.newsfeedsdk.activity.CryptoListActivity
import com.calvetec.newsfeedsdk.activity.FeedInterestsActivity
import com.calvetec.newsfeedsdk.activity.FeedLanguageActivity
import com.calvetec.newsfeedsdk.customview.CricketView
import com.calvetec.newsfeedsdk.customview.LiveMatchesView
import com.calvetec.newsfeedsdk.customview.NewsFeedList
import host.StandInServer
import host.awaitMain
import live.cricket.scores.app.R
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** What a user does on the feed's cards, through the home feed's list, against the servers' stand-in. */
@RunWith(RobolectricTestRunner::class)
class FeedCardAdapterTest {
    /** The feed's screen; with storeApp false, as on a device without a store app, market links open nothing. */
    class FeedScreen : AppCompatActivity() {
        /**
         * Public and mutable, so a test can make market links fail partway through.
         */
        var storeApp = true
        override fun startActivity(intent: Intent) {
            // Only market: intents fail, so the code under test has to catch
            // ActivityNotFoundException to reach its other link.
            if (!storeApp && intent.scheme == "market") throw ActivityNotFoundException(intent.dataString)
            super.startActivity(intent)
        }
    }

    /**
     * Robolectric's shadow of the application, which records the started activities the asserts
     * read.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())
    private lateinit var activity: FeedScreen
    private lateinit var list: NewsFeedList
    private lateinit var token: String

    @Before
    fun setUp() {
        StandInServer.start()
        // A token unique to each test, so the server's user record for it starts with no follows
        // or reports.
        token = "feed-card-test-${System.nanoTime()}"
        SharedPrefsUtil.getInstance()!!.putString("JWT_TOKEN", token)
        // What other tests of this process may have picked: every interest and language.
        AdConfig.interests = ArrayList()
        AdConfig.languages = ArrayList()
        // The list is built and set as content after setup(), so it loads inside a resumed
        // activity.
        activity = Robolectric.buildActivity(FeedScreen::class.java).setup().get()
        list = NewsFeedList(activity)
        activity.setContentView(list)
        // Loads the first page for TYPE_A; awaitMain then waits until more than one card has
        // arrived.
        list.load(null, AppState.TYPE_A, false)
        awaitMain { list.adapter.cards.size > 1 }
    }

    /**
     * Runs the main looper 100 ms ahead, letting binds and layout posted after a scroll happen.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** The row of the first card of type, scrolled into view; the feed pages on until one comes. */
    private fun row(type: String): RecyclerView.ViewHolder {
        // Scrolling to the last item makes the list fetch another page. Each round waits until
        // items were added and the last card is no longer load_more, and the loop has no limit of
        // its own if the type never comes.
        while (list.adapter.cards.none { it.cardType == type }) {
            val count = list.adapter.itemCount
            list.recyclerView.scrollToPosition(count - 1)
            idle()
            awaitMain { list.adapter.itemCount > count && list.adapter.cards.last().cardType != "load_more" }
        }
        val index = list.adapter.cards.indexOfFirst { it.cardType == type }
        // Scrolled to and idled so a holder is bound at that position; otherwise
        // findViewHolderForAdapterPosition returns null.
        list.recyclerView.scrollToPosition(index)
        idle()
        return list.recyclerView.findViewHolderForAdapterPosition(index)!!
    }

    /**
     * The non-null assertion fails when a card type's holder carries no binding.
     */
    private fun binding(type: String) = (row(type) as FeedCardAdapter.CardViewHolder).binding!!

    /**
     * The first item of the first media_image card; tests keep this object and watch its fields
     * change.
     */
    private fun firstPost(): NewsItem = list.adapter.cards.first { it.cardType == "media_image" }.items[0]

    /** What the servers now say of the user (user-details). */
    private fun user(): JSONObject = JSONObject(StandInServer.userDetails(token)).getJSONObject("user")

    @Test
    fun tapLikesLongPressPicksAReaction() {
        val post = firstPost()
        val likes = post.reactionsCount!!.likeCount
        // A media_image card is bound with YoutubeNewsBinding, so the cast holds for it.
        val card = binding("media_image") as YoutubeNewsBinding
        card.likeLayout.performClick()
        awaitMain { post.isReacted == "LIKE" }
        // A single tap adds one like: the count goes from likes to likes + 1.
        assertEquals(likes + 1, post.reactionsCount!!.likeCount)
        // The shown count is likes plus loves, so 10 likes and 2 loves show "13" after the tap.
        // The binding is fetched again because the card may have been rebound.
        assertEquals((likes + 1 + post.reactionsCount!!.loveCount).toString(), (binding("media_image") as YoutubeNewsBinding).likesText.text)

        (binding("media_image") as YoutubeNewsBinding).likeLayout.performLongClick()
        idle()
        // The reaction picker is a PopupWindow, and its content's second child is LOVE.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!
        (popup.contentView as ViewGroup).getChildAt(1).performClick() // LOVE
        awaitMain { post.isReacted == "LOVE" }
        // Switching to LOVE takes the like back, so likeCount is again what it was before the tap.
        assertEquals(likes, post.reactionsCount!!.likeCount)
    }

    @Test
    fun anEmptyCommentIsRefusedATypedOneIsPosted() {
        val post = firstPost()
        val comments = post.appComments!!
        row("media_image").itemView.findViewById<View>(R.id.llComment).performClick()
        idle()
        // llComment opens a dialog, which is read as the latest dialog after idling.
        val box = ShadowDialog.getLatestDialog()
        box.findViewById<View>(R.id.btnPostComment).performClick()
        // Posting with no text shows the comment_empty toast and leaves the dialog open.
        assertEquals(activity.getString(R.string.comment_empty), ShadowToast.getTextOfLatestToast())
        assertTrue(box.isShowing)

        box.findViewById<TextView>(R.id.commentInput).text = "Great knock"
        box.findViewById<View>(R.id.btnPostComment).performClick()
        // Posting typed text raises the post's appComments by one and closes the dialog.
        awaitMain { post.appComments == comments + 1 }
        assertFalse(box.isShowing)
    }

    @Test
    fun followChangesTheFollowText() {
        val accounts = (binding("popular_accounts") as ItemPopularAccountCardBinding).accountsList
        idle()
        // The nested accounts list needs the idle above before its first holder exists.
        val first = (accounts.findViewHolderForAdapterPosition(0) as CardItemsAdapter.ItemViewHolder).binding as ItemPopularAccountBinding
        assertEquals(activity.getString(R.string.follow), first.statusText.text)
        first.statusText.performClick()
        awaitMain { first.statusText.text == activity.getString(R.string.following) }
        // The server now lists exactly one followed account for this user.
        assertEquals(1, user().getJSONArray("following").length())
    }

    @Test
    fun shareSendsAShortLinkAndTheStoreLink() {
        // Set before the tap, so the share text is built from these values.
        AdConfig.dynamicLinkDomain = "https://feed.page.link"
        AdConfig.shareUrl = "https://store.example/app"
        (binding("media_image") as YoutubeNewsBinding).shareIcon.performClick()
        // peek waits without consuming the intent; nextStartedActivity then takes it.
        awaitMain { app.peekNextStartedActivity() != null }
        val chooser = app.nextStartedActivity
        // The share goes through a chooser, and the text is read from the intent inside it.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The short link comes first, and the store URL appears later in the same text.
        assertTrue(text, text.startsWith("https://feed.page.link/") && text.contains("https://store.example/app"))
    }

    @Test
    fun rateAsksForTheInAppReviewAndOpensTheStorePageWhereItCannotRun() {
        (binding("rating") as ItemRatingCardBinding).actionText.performClick()
        awaitMain { app.peekNextStartedActivity() != null }
        // With a store app present, the rating card ends at the market: page for this app's
        // package.
        assertEquals("market://details?id=${activity.packageName}", app.nextStartedActivity.dataString)

        // Without a store app, the store's web page.
        activity.storeApp = false
        (binding("rating") as ItemRatingCardBinding).actionText.performClick()
        // With storeApp false, FeedScreen throws for market:, and the card falls back to the
        // store's web page for the same package.
        awaitMain { app.peekNextStartedActivity() != null }
        assertEquals("https://play.google.com/store/apps/details?id=${activity.packageName}", app.nextStartedActivity.dataString)
    }

    @Test
    fun aPostIsReportedWithAReasonAndLeavesTheList() {
        val post = firstPost()
        (binding("media_image") as YoutubeNewsBinding).hideIcon.performClick()
        // The report sheet is a fragment tagged "report", present once the main looper has run.
        idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("report") as ReportBottomSheet
        val view = sheet.requireView()
        // Saving without a reason is refused with report_pick_reason, and the server still counts
        // no reports.
        view.findViewById<View>(R.id.btnSave).performClick()
        assertEquals(activity.getString(R.string.report_pick_reason), ShadowToast.getTextOfLatestToast())
        assertEquals(0, user().getInt("reported_posts"))

        // fakeNews picks a reason; after saving, no card starts with the reported post and the
        // server counts one report.
        view.findViewById<View>(R.id.fakeNews).performClick()
        view.findViewById<View>(R.id.btnSave).performClick()
        awaitMain { list.adapter.cards.none { it.items.firstOrNull()?.postId == post.postId } }
        assertEquals(1, user().getInt("reported_posts"))
    }

    @Test
    fun cardsOpenTheirScreens() {
        val post = firstPost()
        (binding("media_image") as YoutubeNewsBinding).root.performClick()
        // Tapping the card's root opens the post page with that post's post_id.
        val opened = app.nextStartedActivity
        assertEquals("com.calvetec.newsfeedsdk.activity.NewsFeedPageActivity", opened.component!!.className)
        assertEquals(post.postId, opened.getStringExtra("post_id"))

        (binding("interests") as ItemInterestsCardBinding).editText.performClick()
        val picker = app.nextStartedActivity
        assertEquals(FeedInterestsActivity::class.java.name, picker.component!!.className)
        // The interests card opens FeedInterestsActivity and marks the interests as already
        // selected.
        assertTrue(picker.getBooleanExtra("alreadySelected", false))

        val languages = (binding("languages") as ItemLanguageCardBinding).languagesList
        // Tapping the first language opens FeedLanguageActivity.
        languages.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(FeedLanguageActivity::class.java.name, app.nextStartedActivity.component!!.className)

        val grid = row("web_platforms").itemView.findViewById<GridView>(R.id.gvPlatforms)
        // The first platform's view is built straight from the grid's adapter and clicked, without
        // laying out the GridView, and the opened screen gets that platform's URL.
        grid.adapter.getView(0, null, grid).performClick()
        assertEquals("https://www.google.com/", app.nextStartedActivity.getStringExtra("url"))
    }

    @Test
    fun theFirstPageLeadsToCricketAndCrypto() {
        // The feed's first card is live_matches.
        assertEquals("live_matches", list.adapter.cards[0].cardType)
        val strip = (row("live_matches").itemView as ViewGroup).getChildAt(0) as LiveMatchesView
        // The match strip loads its own matches, so the test waits for at least one.
        awaitMain { (strip.liveMatchesAdapter?.itemCount ?: 0) > 0 }
        val gainers = binding("crypto_gainers") as LayoutCryptoGainersBinding
        // The first gainer of the crypto_gainers card; its coinId must travel with the tap.
        val coin = list.adapter.cards.first { it.cardType == "crypto_gainers" }.items[0]
        gainers.gainersList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(coin.coinId, app.nextStartedActivity.getStringExtra("coin_id"))
        gainers.viewAllText.performClick()
        val all = app.nextStartedActivity
        assertEquals(CryptoListActivity::class.java.name, all.component!!.className)
        // View all opens CryptoListActivity with crypto_gainers as its contentType.
        assertEquals("crypto_gainers", all.getStringExtra("contentType"))
        // The cricket_home row holds a CricketView as its first child.
        assertTrue((row("cricket_home").itemView as ViewGroup).getChildAt(0) is CricketView)
    }

    @Test
    fun covidTabsSwitchBetweenTheStateAndTheCountry() {
        val covid = binding("covid_tracker") as ItemFeedCovidTrackerBinding
        val data = list.adapter.cards.first { it.cardType == "covid_tracker" }.items[0]
        val name = covid.root.findViewById<TextView>(R.id.tvStateName)
        // The card first names the state at covidInitialStateIndex; tapping tab 1 switches the
        // name to the country at covidCountryIndex.
        assertEquals(data.covidData[data.covidInitialStateIndex].name, name.text)
        covid.tabsList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        assertEquals(data.covidData[data.covidCountryIndex].name, name.text)
        // The tab adapter also records tab 1 as selected.
        assertEquals(1, (covid.tabsList.adapter as TabsAdapter).selectedTab)
    }

    @Test
    fun matchCardsShowOneMatchEachAndOpenItsScoreCard() {
        val matches = FeedCard(
            arrayListOf(NewsItem(postId = "m1", key_id = "live_matches"), NewsItem(postId = "m3", key_id = "upcoming_matches")),
            "cricket_matches"
        )
        // Built on its own, outside the feed, around a single cricket_matches card with two items.
        val adapter = FeedCardAdapter(arrayListOf(matches), null, "live_matches", null, null)
        // The adapter gives one row per match, so the single card with two items counts as 2.
        assertEquals(2, adapter.itemCount)
        assertEquals(R.layout.item_live_match, adapter.getItemViewType(0))
        // Each item's key_id picks its layout: live_matches gets item_live_match, and
        // upcoming_matches gets item_upcoming_match.
        assertEquals(R.layout.item_upcoming_match, adapter.getItemViewType(1))
        // Tapping position 1 opens m3's score card, passing its postId as filename and its key_id
        // as matchType.
        adapter.onFeedItemTap(list, 1)
        val opened = app.nextStartedActivity
        assertEquals("m3", opened.getStringExtra("filename"))
        assertEquals("upcoming_matches", opened.getStringExtra("matchType"))
    }
}
