/*
 * Runnable that hides owner's WebView, if present, and shows binding.fallbackView instead.
 */
package app.alerts

import android.view.View

class WebViewHider(val owner: WebViewFragment) : Runnable {
    override fun run() {
        owner.webView?.visibility = View.GONE
        owner.binding.fallbackView.visibility = View.VISIBLE
    }
}
