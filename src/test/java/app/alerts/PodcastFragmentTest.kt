/*
 * Two checks on PodcastFragment. The first opens HomeActivity with a podcast_id extra after
 * setting up Firebase, the Remote Config defaults and Picasso's content provider. It waits for the
 * podcasts fragment to start playing that podcast, then sends an audio focus loss and checks that
 * the podcast's status in RequestRegistry turns to PAUSED. The second feeds one page of ten
 * podcast cards through PodcastResponseListener into a FeedCardAdapter and checks where ad cards
 * are inserted.
 */
package app.alerts

import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import android.view.View
import app.AdConfig
import app.ads.view.AudioFocusListener
import app.ads.view.RequestRegistry
import app.content.item.FeedCard
import app.content.item.NewsItem
import app.feed.ui.FeedCardAdapter
import app.model.PodcastResponse
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.picasso.PicassoProvider
import host.StandInServer
import live.cricket.scores.app.R
import master.feed.news.video.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PodcastFragmentTest {

    @Test
    fun aPodcastLinkOpensThePodcastsOverHomeAndPlaysItUntilFocusIsLost() {
        StandInServer.start()
        val context = RuntimeEnvironment.getApplication()
        FirebaseApp.initializeApp(context)
        FirebaseRemoteConfig.getInstance().setDefaults(R.xml.remote_config_all)
        // Registers Picasso's provider under the authority built from the app's package, before
        // home loads any images.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "live.cricket.scores.app.com.squareup.picasso")
        val intent = Intent(context, HomeActivity::class.java).putExtra("podcast_id", "pod2")
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        // Runs the launch's posted work, so the podcasts fragment has been added before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val podcasts = home.supportFragmentManager.fragments.filterIsInstance<PodcastFragment>().single()
        val deadline = System.currentTimeMillis() + 20_000
        // Alternates a real sleep with a main-looper idle until something is playing, and fails
        // after 20 seconds.
        while (podcasts.nowPlaying == null) {
            check(System.currentTimeMillis() < deadline) { "no podcasts" }
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The list also holds other podcasts such as pod1, while pod2, the one named by the extra,
        // is the one playing.
        assertTrue(podcasts.feedCards.any { it.items[0].postId == "pod1" })
        assertEquals("pod2", podcasts.nowPlaying!!.postId)
        assertTrue(podcasts.nowPlaying!!.presentUrl.contains("podcast-home?"))
        val bar = podcasts.requireView()
        assertEquals(View.VISIBLE, bar.findViewById<View>(R.id.playerBar).visibility)
        assertEquals("playing", RequestRegistry.requests.getValue("pod2").status)

        // A separately built AudioFocusListener reaches the same entry, because
        // RequestRegistry.requests is shared state keyed by post id.
        AudioFocusListener(context).onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS)
        assertEquals(RequestRegistry.PAUSED, RequestRegistry.requests.getValue("pod2").status)
    }

    @Test
    fun adCardsGoAtEvenOffsetsOfThePodcasts() {
        // A static switch, turned on so the listener inserts ad cards into the page.
        AdConfig.adsEnabled = true
        val podcasts = PodcastFragment()
        val adapter = FeedCardAdapter(ArrayList(), null, "podcasts")
        podcasts.cardAdapter = adapter
        // Ten single-item podcast cards, pod0 through pod9.
        val page = MutableList(10) { FeedCard(arrayListOf(NewsItem(postId = "pod$it")), "podcast") }
        PodcastResponseListener(podcasts).onSuccess(PodcastResponse(page, arrayListOf(3)), "u", 1L)
        val ads = adapter.cards.indices.filter { adapter.cards[it].cardType == "ad" }
        // Ads land at adapter positions 4 and 9. Position 4 comes after four podcasts, and
        // position 9 comes after 4 + 4 = 8 podcasts, since one ad sits in between.
        assertEquals(listOf(4, 9), ads)
        // Counted over the podcasts alone, both ads sit at even offsets.
        assertTrue(ads.mapIndexed { n, i -> i - n }.all { it % 2 == 0 })
        // One page has been handled, so pageCount is 1.
        assertEquals(1, podcasts.pageCount)
    }
}
