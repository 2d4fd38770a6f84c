/*
 * Checks PWAMatchScoreActivity's offline state, its retry and its share flow, and checks that
 * PWACricketActivity shows its title and loads its link. The connectivity shadow is switched by
 * network() before the activity is built and before retry is pressed, so each state the activity
 * reads is set in advance. Page loads are finished by hand through the web view client, because
 * the test checks which URL was loaded rather than what the page shows.
 */
package com.calvetec.newsfeedsdk.activity

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.webkit.WebView
import app.AdConfig
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import java.time.Duration
import live.cricket.scores.app.R

@RunWith(RobolectricTestRunner::class)
class PWAMatchScoreActivityTest {

    /**
     * Only compared with the web view's last loaded URL; the page is never really fetched.
     */
    private val link = "http://127.0.0.1:38089/pwa/match?filename=m1"

    /**
     * Installs a Wi-Fi NetworkInfo whose detailed state and connected flag both follow the
     * argument, so the activity sees one consistent answer.
     */
    private fun network(connected: Boolean) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(manager).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(
                if (connected) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, connected
            )
        )
    }

    @Test
    fun offlineShowsRetryWhichLoadsThePageAndShareSendsTheMatchLink() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        // The shared text is checked to start with this domain and end with the package name.
        AdConfig.dynamicLinkDomain = "https://example.page.link"
        AdConfig.shareUrl = "https://store.example/app?id="
        // Offline at launch: the no-internet layout shows and nothing is loaded into the web view.
        network(false)
        val intent = Intent(RuntimeEnvironment.getApplication(), PWAMatchScoreActivity::class.java)
            .putExtra("link", link).putExtra("filename", "m1").putExtra("matchType", "live_matches")
        val activity = Robolectric.buildActivity(PWAMatchScoreActivity::class.java, intent).setup().get()
        val binding = activity.binding!!
        assertEquals(View.VISIBLE, binding.noInternetLayout.visibility)
        assertEquals(View.GONE, binding.webView.visibility)
        assertNull(shadowOf(binding.webView).lastLoadedUrl)

        // Connectivity comes back before retry is pressed, so the retry loads the link and hides
        // the offline layout.
        network(true)
        binding.retryButton.performClick()
        assertEquals(View.GONE, binding.noInternetLayout.visibility)
        assertEquals(link, shadowOf(binding.webView).lastLoadedUrl)
        // The web view stays hidden until the page finishes, so the finish callback is fired by
        // hand and the looper is idled for the work it posts.
        shadowOf(binding.webView).webViewClient.onPageFinished(binding.webView, link)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, binding.webView.visibility)

        // Sharing disables the button at once; the chooser wraps the share intent in EXTRA_INTENT,
        // and one second of looper time re-enables the button.
        binding.shareButton.performClick()
        assertFalse(binding.shareButton.isEnabled)
        shadowOf(Looper.getMainLooper()).idle()
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.startsWith("https://example.page.link/") && text.endsWith(activity.packageName))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(binding.shareButton.isEnabled)

        binding.backBtn.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun cricketPageShowsTheLinkUnderItsTitle() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PWACricketActivity::class.java)
            .putExtra("link", link).putExtra("interest", "Results")
        val activity = Robolectric.buildActivity(PWACricketActivity::class.java, intent).setup().get()
        assertEquals("Results", activity.binding.tvInterest.text.toString())
        assertEquals(link, shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        activity.binding.backBtn.performClick()
        assertTrue(activity.isFinishing)
    }
}
