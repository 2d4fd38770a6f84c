package com.calvetec.newsfeedsdk.activity

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import app.AdConfig
import app.callbacks.EnableButtonRunnable
import app.callbacks.PwaBackClickListener
import app.callbacks.PwaMatchHideRunnable
import app.callbacks.ShareFailureListener
import app.callbacks.ShareResultListener
import app.callbacks.WebViewToggleListener
import app.content.item.FeedCard.Companion.setFontFamily
import app.databinding.ActivityPwaMatchScoreBinding
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import live.cricket.scores.app.R

/**
 * A match's score as a web page: "link" is the page, "filename" and "matchType" name the match
 * for sharing. Offline, or when the page fails to load, the offline view with its retry shows
 * instead. A window the page opens shows over it until it closes or back is pressed.
 */
class PWAMatchScoreActivity : AppCompatActivity() {
    var binding: ActivityPwaMatchScoreBinding? = null
    var url = ""

    /** The window the page opened last. */
    var childWebView: WebView? = null
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPwaMatchScoreBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        url = intent.getStringExtra("link").orEmpty()
        binding!!.title.setFontFamily(R.font.roboto_regular, true)
        binding!!.backBtn.setOnClickListener(PwaBackClickListener(this))
        binding!!.retryButton.setOnClickListener(WebViewToggleListener(this))
        binding!!.shareButton.setOnClickListener { shareMatch() }
        binding!!.webView.settings.javaScriptEnabled = true
        binding!!.webView.settings.setSupportMultipleWindows(true)
        binding!!.webView.webViewClient = PageClient()
        binding!!.webView.webChromeClient = WindowClient()
        // The first load takes the retry path: the page when online, else the offline view.
        WebViewToggleListener(this).onClick(binding!!.retryButton)
    }

    /** Back closes an open window first, then walks the page's history, then leaves. */
    override fun onBackPressed() {
        if (childWebView?.visibility == View.VISIBLE) {
            handler.post(PwaMatchHideRunnable(this))
        } else if (binding?.webView?.canGoBack() == true) {
            binding?.webView?.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Shares a link to this match (short link, else the long one). The button stays disabled for
     * a second so a double tap shares once.
     */
    private fun shareMatch() {
        binding?.shareButton?.isEnabled = false
        val link = String.format(
            AdConfig.dynamicLinkDomain + "?" + getString(R.string.dynamic_link_match_details),
            intent.getStringExtra("filename"),
            intent.getStringExtra("matchType")
        ) + Uri.encode(url)
        FirebaseDynamicLinks.getInstance().createDynamicLink()
            .setLink(Uri.parse(link))
            .setDomainUriPrefix(AdConfig.dynamicLinkDomain)
            .setAndroidParameters(DynamicLink.AndroidParameters.Builder(packageName).build())
            .buildShortDynamicLink()
            .addOnSuccessListener(ShareResultListener(this, this, false))
            .addOnFailureListener(ShareFailureListener(false, link, this))
        handler.postDelayed(EnableButtonRunnable(this), 1000)
    }

    /** The page's spinner, its errors, and showing it once loaded. */
    private inner class PageClient : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            binding?.progressBar?.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            binding?.progressBar?.visibility = View.GONE
            if (binding?.noInternetLayout?.visibility != View.VISIBLE) {
                handler.post(PwaMatchHideRunnable(this@PWAMatchScoreActivity))
            }
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            if (request?.isForMainFrame == true) {
                binding?.webView?.visibility = View.GONE
                binding?.progressBar?.visibility = View.GONE
                binding?.noInternetLayout?.visibility = View.VISIBLE
            }
        }
    }

    /** Windows the page opens: one at a time, over the page. */
    private inner class WindowClient : WebChromeClient() {
        override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
            val transport = resultMsg?.obj as? WebView.WebViewTransport ?: return false
            childWebView?.let { binding?.webContainer?.removeView(it) }
            val child = WebView(this@PWAMatchScoreActivity)
            child.settings.javaScriptEnabled = true
            child.webViewClient = WebViewClient()
            child.webChromeClient = this
            binding?.webContainer?.addView(
                child,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            binding?.webView?.visibility = View.GONE
            childWebView = child
            transport.webView = child
            resultMsg.sendToTarget()
            return true
        }

        override fun onCloseWindow(window: WebView?) {
            handler.post(PwaMatchHideRunnable(this@PWAMatchScoreActivity))
        }
    }
}
