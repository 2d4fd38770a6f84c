/*
 * Each view is looked up by id once, when the binding is built. Because every field is non-null, a
 * layout lacking one of these ids throws at inflate. Callers reach the views as fields and the
 * inflated tree through getRoot.
 */
package app.alerts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import live.cricket.scores.app.R

/**
 * View binding of layout/fragment_web_view: the page's title and share buttons, the page, and the
 * fallback shown when it cannot load.
 */
class FragmentWebViewBinding private constructor(private val rootView: View) : ViewBinding {
    val headerLayout: View = rootView.findViewById(R.id.headerLayout)
    val titleText: TextView = rootView.findViewById(R.id.titleText)
    val shareButton: View = rootView.findViewById(R.id.shareButton)
    val whatsappButton: View = rootView.findViewById(R.id.whatsappButton)
    val progressBar: ProgressBar = rootView.findViewById(R.id.progressBar)
    val webView: WebView = rootView.findViewById(R.id.webView)
    val fallbackView: View = rootView.findViewById(R.id.fallbackView)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * When attachToParent is true, LayoutInflater returns parent itself, so getRoot gives
         * parent and the ids are looked up under it.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentWebViewBinding(inflater.inflate(R.layout.fragment_web_view, parent, attachToParent))
    }
}
