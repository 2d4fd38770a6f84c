package newsfeed.sdk.core.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import app.databinding.FragmentPwaBinding

/**
 * A cricket web page (a tab's or a card's pwa_link): link is loaded once the view exists, keyId
 * names the tab it belongs to. Both are set before the fragment is shown.
 */
class PwaFragment : Fragment() {
    var link = ""
    var keyId = ""
    lateinit var binding: FragmentPwaBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPwaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webView.settings.javaScriptEnabled = true
        // Links inside the page open in the same view, so back can walk its history.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                binding.progressBar.visibility = View.GONE
            }
        }
        binding.webView.loadUrl(link)
    }
}
