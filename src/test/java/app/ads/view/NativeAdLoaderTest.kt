/*
 * Covers two paths of the native ad loaders: with no ad available every slot stays empty, and an
 * ad placed in AdUtils.nativeAd is inflated into the layout it is given. The first test calls
 * NativeAdLoader with and without an AdLoadListener and AdUtils once, then runs the main looper so
 * posted callbacks fire before anything is counted. The second test sets a NativeAd subclass with
 * fixed texts and checks the headline and body views of native_ad_feed.
 */
package app.ads.view

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.ads.AdUtils
import app.callbacks.AdLoadListener
import app.listener.OnRetryListener
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.NativeAd
import live.cricket.scores.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NativeAdLoaderTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own activity to own its
     * slot views.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun withoutAnAdTheSlotStaysEmpty() {
        var failed = 0
        var retried = false
        // The retry listener sits in a static field; the test only records whether any loader
        // calls it.
        SharedPrefsUtil.retryListener = object : OnRetryListener {
            override fun onRetry() {
                retried = true
            }
        }
        val slots = List(3) { LinearLayout(activity) }
        NativeAdLoader().loadNativeAd(slots[0], R.layout.native_ad_feed_small, "unit")
        NativeAdLoader().loadNativeAd(slots[1], R.layout.native_ad_feed, "unit", "liveMatches", object : AdLoadListener {
            override fun onAdLoadFailed() {
                failed++
            }

            override fun onAdLoaded() {}
        })
        var shown = false
        AdUtils.loadNativeAd(slots[2], R.layout.native_ad_feed, "unit", object : app.ads.OnShownListener {
            override fun onShown() {
                shown = true
            }
        })
        // Runs the work posted to the main thread, so the failure callbacks have happened before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idle()

        // Only the second call passes a listener, so exactly one failure can be counted.
        assertEquals(1, failed)
        assertTrue(slots.all { it.childCount == 0 })
        // A failed load must neither ask for a retry nor report the ad as shown.
        assertTrue(!retried && !shown)
    }

    @Test
    fun aCachedAdIsShownWithItsBody() {
        AdUtils.nativeAd = object : NativeAd() {
            override fun getHeadline() = "Headline"
            override fun getBody() = "Body"
            override fun getCallToAction() = "Install"
            override fun getIcon(): Image? = null
            override fun getPrice(): String? = null
            override fun getStore(): String? = null
            override fun getStarRating(): Double? = null
            override fun getAdvertiser(): String? = null
            override fun getMediaContent(): MediaContent = MediaContent { VideoController() }
        }
        val slot = LinearLayout(activity)
        AdUtils.loadNativeAd(slot, R.layout.native_ad_feed, "unit", null)
        // Cleared right after use so the cached ad in the static field does not reach later tests.
        AdUtils.nativeAd = null

        val body = slot.findViewById<TextView>(R.id.ad_body_text)!!
        assertEquals("Headline", slot.findViewById<TextView>(R.id.ad_headlines)!!.text.toString())
        assertEquals("Body", body.text.toString())
        // The body text alone is not enough; its view must also be made visible.
        assertEquals(View.VISIBLE, body.visibility)
    }
}
