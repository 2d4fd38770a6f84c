/*
 * Opens FeedsActivity under Robolectric with a tag or a publisher_id extra and checks what its
 * adapter and views show, with posts served by StandInServer. Each test waits with awaitMain until
 * the screen's adapter exists before reading it. The cases cover a tag with and without posts,
 * filtering by AdConfig.languages, loading a publisher's second page on scroll, and the same loads
 * inside StandInServer.direct.
 */
package com.calvetec.newsfeedsdk.activity

import android.content.Intent
import android.view.View
import app.AdConfig
import app.data.Category
import com.squareup.picasso.PicassoProvider
import host.StandInServer
import host.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FeedsActivityTest {

    @Before
    fun setUp() {
        StandInServer.start()
        // Picasso's content provider is set up by hand under the app's authority before any screen
        // loads images.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "live.cricket.scores.app.com.squareup.picasso")
        // Languages are reset to an empty list because one test sets them and AdConfig keeps them
        // in shared state across tests.
        AdConfig.languages = ArrayList()
    }

    private fun open(key: String, value: String): FeedsActivity {
        val intent = Intent().setClassName(RuntimeEnvironment.getApplication(), FeedsActivity::class.java.name).putExtra(key, value)
        return Robolectric.buildActivity(FeedsActivity::class.java, intent).setup().get()
    }

    @Test
    fun aTagShowsItsPostsAndATagWithoutPostsTheEmptyView() {
        val t20 = open("tag", "t20")
        awaitMain { t20.adapter != null }
        val binding = t20.binding!!
        assertEquals(4, t20.adapter!!.itemCount)
        assertEquals(View.GONE, binding.emptyLayout.visibility)
        assertEquals(View.VISIBLE, binding.recyclerView.visibility)
        assertEquals(View.GONE, binding.emptyView.visibility)

        val none = open("tag", "curling")
        awaitMain { none.adapter != null }
        assertEquals(View.VISIBLE, none.binding!!.emptyView.visibility)
        assertEquals(View.GONE, none.binding!!.recyclerView.visibility)
    }

    @Test
    fun aTagShowsThePostsInTheUsersLanguages() {
        // Each call sets the languages, opens a new screen and returns the first item's postId of
        // each card; the markets tag yields post6 for en alone and adds post7 with es.
        fun posts(vararg languages: String): List<String?> {
            AdConfig.languages = ArrayList(languages.map { Category(it) })
            val feed = open("tag", "markets")
            awaitMain { feed.adapter != null }
            return feed.adapter!!.cards.map { it.items[0].postId }
        }
        assertEquals(listOf("post6"), posts("en"))
        assertEquals(listOf("post6", "post7"), posts("en", "es"))
    }

    @Test
    fun aPublishersPostsComePageByPage() {
        val feed = open("publisher_id", "p1")
        awaitMain { feed.adapter != null }
        assertEquals(4, feed.adapter!!.itemCount)
        val list = feed.binding!!.recyclerView
        // A tall exact layout lets the rows be placed, and a 10 pixel scroll then asks for the
        // next page.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        list.scrollBy(0, 10)
        awaitMain { feed.adapter!!.itemCount > 4 }
        // Load-more cards are left out of the count: two pages give six posts, and page becomes 2.
        assertEquals(6, feed.adapter!!.cards.count { it.cardType != "load_more" })
        assertEquals(2, feed.page)
    }

    @Test
    fun aTagsAndAPublishersPostsComeFromServersThatDoNotRedirect() = StandInServer.direct {
        val t20 = open("tag", "t20")
        awaitMain { t20.adapter != null }
        assertEquals(4, t20.adapter!!.itemCount)
        val feed = open("publisher_id", "p1")
        awaitMain { feed.adapter != null }
        assertEquals(4, feed.adapter!!.itemCount)
    }
}
