/*
 * Opens WebViewActivity with url, title, post_id and share extras and checks its WebViewFragment.
 * The test checks that the WebView is asked to load the URL and that the title is shown. It checks
 * that the share button starts a chooser whose text begins with the title and a link on
 * AdConfig.dynamicLinkDomain. It checks that a main-frame load error hides the WebView behind the
 * fallback view.
 */
package app.alerts

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.AdConfig
import live.cricket.scores.app.R
import master.feed.news.video.ui.home.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewFragmentTest {

    @Test
    fun aPostsPageLoadsSharesAndGivesWayToTheFallbackWhenItCannotLoad() {
        val context = RuntimeEnvironment.getApplication()
        AdConfig.dynamicLinkDomain = "https://scores.example.link"
        // Robolectric's WebView only records the URL it is given; the load error further down is
        // delivered by hand.
        val intent = Intent(context, WebViewActivity::class.java).putExtra("url", "http://127.0.0.1:9/posts/post1")
            .putExtra("title", "Hawks post 152").putExtra("post_id", "post1").putExtra("share", true)
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.webViewContainer) as WebViewFragment
        val webView = fragment.webView!!
        // The fragment passed the url extra unchanged to loadUrl.
        assertEquals("http://127.0.0.1:9/posts/post1", shadowOf(webView).lastLoadedUrl)
        assertEquals("Hawks post 152", fragment.binding.titleText.text.toString())

        fragment.binding.shareButton.performClick()
        // The share work runs on the main looper, so the looper is idled before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The chooser carries the actual share intent in EXTRA_INTENT, and the text is read from
        // that inner intent.
        val text = shadowOf(context).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            .getStringExtra(Intent.EXTRA_TEXT)!!
        // The text is the title, a newline, then a link on the domain set above.
        assertTrue(text, text.startsWith("Hawks post 152\nhttps://scores.example.link/"))

        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("http://127.0.0.1:9/posts/post1")
            // Marked as a main-frame request, the case in which the fragment swaps to the
            // fallback.
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = mapOf<String, String>()
        }
        // Calls the client's error callback directly with a null error; the cast selects the
        // overload that takes a WebResourceRequest.
        shadowOf(webView).webViewClient.onReceivedError(webView, request, null as WebResourceError?)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, webView.visibility)
        assertEquals(View.VISIBLE, fragment.binding.fallbackView.visibility)
    }
}
