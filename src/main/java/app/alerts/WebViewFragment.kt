/*
 * Shows one url in a WebView with JavaScript enabled. The arguments set the header title and
 * whether the share and WhatsApp buttons show. The WebViewClient shows the progress bar while a
 * page loads, and when the main frame fails it posts a WebViewHider to the main thread. The share
 * buttons build a short Firebase dynamic link for the post id and pass the result to
 * ShareLinkListener, or to ShareFailureListener if building fails.
 */
package app.alerts

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import app.AdConfig
import app.callbacks.ShareFailureListener
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import kotlin.jvm.internal.Ref

/**
 * A web page (arguments: `url`, `title`; with `share` and `post_id`, buttons that share that
 * post's link). Links open in place; a page that cannot load gives way to the fallback view.
 */
class WebViewFragment : Fragment() {

    lateinit var binding: FragmentWebViewBinding
    var webView: WebView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWebViewBinding.inflate(inflater, container, false)
        webView = binding.webView
        val args = arguments ?: Bundle()
        val title = args.getString("title") ?: ""
        binding.titleText.text = title
        // The header is hidden only when there is no title and no share flag; an empty title with
        // share true still shows it.
        binding.headerLayout.visibility = if (title.isEmpty() && !args.getBoolean("share")) View.GONE else View.VISIBLE
        val postId = args.getString("post_id")
        // Both buttons need the share flag and a non-empty post id; the share flag without a post
        // id leaves them hidden.
        val shareVisibility = if (args.getBoolean("share") && !postId.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.shareButton.visibility = shareVisibility
        binding.whatsappButton.visibility = shareVisibility
        binding.shareButton.setOnClickListener { share(postId ?: "", title, "false") }
        binding.whatsappButton.setOnClickListener { share(postId ?: "", title, "true") }

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                binding.progressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                binding.progressBar.visibility = View.GONE
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                // Only a failure of the main page counts, and errors of images or scripts inside
                // it are ignored; the hider runs later on the main looper.
                if (request?.isForMainFrame == true) Handler(Looper.getMainLooper()).post(WebViewHider(this@WebViewFragment))
            }
        }
        // With no url argument the WebView stays blank.
        args.getString("url")?.let { binding.webView.loadUrl(it) }
        return binding.root
    }

    override fun onDestroyView() {
        // Drops the reference to the destroyed view's WebView; binding keeps its last value.
        webView = null
        super.onDestroyView()
    }

    /** Shares the post's dynamic link (`feed_id`) after the page's title; isWhatsApp "true" or "false". */
    private fun share(postId: String, title: String, isWhatsApp: String) {
        // With post id 42 the link is the dynamic link domain followed by ?feed_id=42.
        val link = "${AdConfig.dynamicLinkDomain}?feed_id=$postId"
        val prefix = Ref.ObjectRef<String>()
        // The title plus a newline, passed to ShareLinkListener inside a Ref.
        prefix.element = "$title\n"
        FirebaseDynamicLinks.getInstance().createDynamicLink()
            .setLink(Uri.parse(link))
            .setDomainUriPrefix(AdConfig.dynamicLinkDomain)
            .buildShortDynamicLink()
            .addOnSuccessListener(ShareLinkListener(prefix, this, isWhatsApp))
            .addOnFailureListener(ShareFailureListener(isWhatsApp == "true", link, requireContext()))
    }
}
