package com.calvetec.newsfeedsdk.activity

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import app.AdConfig
import app.AppState
import app.content.post.NewsFeedPost
import app.feed.ui.RelatedPostsAdapter
import app.listener.OnShareListener
import host.StandInServer
import host.awaitMain
import live.cricket.scores.app.R
import master.feed.news.video.ui.home.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.google.firebase.FirebaseApp
import com.squareup.picasso.PicassoProvider
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PostScreensTest {
    /**
     * A getter, so every use asks the Robolectric environment for the application afresh.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        StandInServer.start()
        FirebaseApp.initializeApp(context)
        // Registers Picasso's content provider under the app's authority, so Picasso has a context
        // when images are loaded in the test.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "live.cricket.scores.app.com.squareup.picasso")
        AdConfig.dynamicLinkDomain = "https://scores.example.link"
        // The related posts' page is the count of post answers so far: each test starts from none.
        AppState.postDetailsRequestCount = 0
    }

    /**
     * Idles the main looper so any posted share runs, then takes the next started activity, which
     * must be a chooser, and returns the text of the intent it wraps. Each call uses up one
     * started activity.
     */
    private fun sharedText(): String {
        shadowOf(Looper.getMainLooper()).idle()
        val chooser = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        return chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
    }

    @Test
    fun aNativePostShowsWithRelatedPostsSharesAndTriesEachAdOnce() {
        val intent = Intent(context, PostNativeDetailActivity::class.java).putExtra("post_id", "post1")
        val post = Robolectric.buildActivity(PostNativeDetailActivity::class.java, intent).setup().get()
        val binding = post.binding!!
        // Waits until the related posts have arrived; a missing adapter counts as zero.
        awaitMain { binding.relatedPosts.adapter?.itemCount ?: 0 > 0 }
        assertEquals("Hawks post 152 on a slow Harbour Oval pitch", binding.titleText.text.toString())
        assertTrue(binding.descriptionText.text.startsWith("The Hawks' openers"))

        // No ad fills: the slots stay empty, the banner is in its slot, no interstitial waits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(0, binding.betweenNative.childCount)
        assertEquals(0, binding.articleEndNative.childCount)
        assertEquals(1, binding.adContainer.childCount)
        // No interstitial ad is held after a second with no fills.
        assertNull(post.interstitialAd)

        binding.endShareButton.performClick()
        val text = sharedText()
        assertTrue(text, text.startsWith("https://scores.example.link/"))
        // A post's shared link ends with the dynamic-link suffix string followed by the package
        // name.
        assertTrue(text, text.endsWith(post.getString(R.string.dynamic_link_url_suffix2) + post.packageName))

        // A related post: its share button shares it, its row opens it.
        binding.relatedPosts.measure(0, 0)
        // The list is measured and laid out at a fixed size so its first row exists as a child
        // that can be clicked.
        binding.relatedPosts.layout(0, 0, 1000, 4000)
        val row = binding.relatedPosts.getChildAt(0)
        row.findViewById<View>(R.id.share).performClick()
        // A related post's share text must differ from the main post's.
        assertNotEquals(text, sharedText())
        row.performClick()
        val opened = shadowOf(context).nextStartedActivity
        assertEquals(PostNativeDetailActivity::class.java.name, opened.component?.className)
        // A related row opens another native detail screen, for a post other than post1.
        assertNotEquals("post1", opened.getStringExtra("post_id"))

        binding.backButton.performClick()
        assertTrue(post.isFinishing)
    }

    @Test
    fun aDynamicLinkOpensItsPostAndOneWithoutFeedIdClosesWithAnError() {
        // A link with a feed_id query gives the activity its post id; here feedId becomes "post2".
        val link = Intent(context, PostNativeDetailActivity::class.java)
            .setData(Uri.parse("https://scores.example.link/?feed_id=post2"))
        val post = Robolectric.buildActivity(PostNativeDetailActivity::class.java, link).setup().get()
        awaitMain { post.binding!!.titleText.text.isNotEmpty() }
        assertEquals("post2", post.feedId)

        // A link without feed_id makes the activity finish and show the general error toast.
        val bad = Intent(context, PostNativeDetailActivity::class.java).setData(Uri.parse("https://scores.example.link/?match=m1"))
        val closed = Robolectric.buildActivity(PostNativeDetailActivity::class.java, bad).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(closed.isFinishing)
        assertEquals(closed.getString(R.string.error_some_issue_occurred), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theFeedPageReactsOpensItsWebPageAndRelatedPosts() {
        // The activity is named by class name; the extras give the post, its source and its list
        // position.
        val intent = Intent().setClassName(context, NewsFeedPageActivity::class.java.name)
            .putExtra("post_id", "post1").putExtra("post_source", "feed").putExtra("position", 0)
        val page = Robolectric.buildActivity(NewsFeedPageActivity::class.java, intent).setup().get()
        val binding = page.binding!!
        awaitMain { binding.tvLikes.text.isNotEmpty() }
        // The like count read once the post has loaded is the baseline for both reaction checks.
        val likes = binding.tvLikes.text.toString().toInt()

        // Long press: the reactions popup; a reaction goes to the server and the count follows.
        binding.tvLikes.performLongClick()
        // The popup's content is a row of reaction icons, and the one at index 1 is the one that
        // sets "LOVE".
        val love = (shadowOf(context).latestPopupWindow.contentView as LinearLayout).getChildAt(1) as ImageView
        love.performClick()
        // The count must rise by one after the server answers; a plain tap then undoes the
        // reaction and brings the count back to the baseline.
        awaitMain { binding.tvLikes.text.toString().toInt() == likes + 1 }
        assertEquals("LOVE", page.post!!.isReacted)
        binding.tvLikes.performClick()
        awaitMain { binding.tvLikes.text.toString().toInt() == likes }

        binding.readMoreText.performClick()
        val web = shadowOf(context).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component?.className)
        // Read more opens WebViewActivity with a URL that ends in the post's path.
        assertTrue(web.getStringExtra("url")!!.endsWith("posts/post1"))

        binding.shareButton.performClick()
        // The feed page's share text starts with the post's title.
        assertTrue(sharedText().startsWith("Hawks post 152"))

        binding.relatedPosts.measure(0, 0)
        binding.relatedPosts.layout(0, 0, 1000, 4000)
        // Tapping a related row's image opens the native detail screen.
        binding.relatedPosts.getChildAt(0).findViewById<View>(R.id.image).performClick()
        assertEquals(PostNativeDetailActivity::class.java.name, shadowOf(context).nextStartedActivity.component?.className)
    }

    @Test
    fun aPostComesFromServersThatDoNotRedirect() = StandInServer.direct {
        val intent = Intent(context, PostNativeDetailActivity::class.java).putExtra("post_id", "post1")
        val binding = Robolectric.buildActivity(PostNativeDetailActivity::class.java, intent).setup().get().binding!!
        awaitMain { binding.titleText.text.isNotEmpty() || ShadowToast.shownToastCount() > 0 }
        assertEquals("Hawks post 152 on a slow Harbour Oval pitch", binding.titleText.text.toString())
    }

    @Test
    fun aRelatedPostWithoutMediaOrTimeTakesOverItsRow() {
        // Records the id of each completed share; onShareSelected is left empty because only
        // completions are counted.
        val shared = ArrayList<String>()
        val adapter = RelatedPostsAdapter(arrayListOf(
            NewsFeedPost("post1", publishedOn = "2024-06-01 18:30:00", content = NewsFeedPost.Content("Hawks", media_list = listOf("${StandInServer.baseUrl}media/post1"))),
            NewsFeedPost("post2", content = NewsFeedPost.Content("Falcons"))
        ), object : OnShareListener {
            override fun onShareSelected(postId: String, isNative: Boolean) {}
            override fun onShareCompleted(postId: String, caption: String, imageUrl: String, viaChooser: Boolean, url: String) {
                shared.add(postId)
            }
        })
        // One row is made and then bound to post1 and post2 in turn, the way a recycled row is
        // reused.
        val row = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.onBindViewHolder(row, 0)
        adapter.onBindViewHolder(row, 1)
        // Both clicks report post2, so the row's listeners follow the last bound post. post2 has
        // no publishedOn, so the time text is empty.
        row.binding.share.performClick()
        row.binding.container.performClick()
        assertEquals(listOf("post2", "post2"), shared)
        assertEquals("", row.binding.time.text.toString())
    }
}
