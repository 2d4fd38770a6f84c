/*
 * Click handler for the match score web view. When online, it hides the offline panel and reloads
 * activity.url. Otherwise it hides both web views and the spinner and shows the offline panel.
 */
package app.callbacks

import android.view.View
import app.AppState
import com.calvetec.newsfeedsdk.activity.PWAMatchScoreActivity

class WebViewToggleListener(private val activity: PWAMatchScoreActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (AppState.Actions.isOnline(activity)) {
            activity.binding?.noInternetLayout?.visibility = View.GONE
            // This branch does not make the web view visible again; it only reloads it.
            activity.binding?.webView?.loadUrl(activity.url)
        } else {
            activity.binding?.webView?.visibility = View.GONE
            activity.binding?.progressBar?.visibility = View.GONE
            activity.childWebView?.visibility = View.GONE
            activity.binding?.noInternetLayout?.visibility = View.VISIBLE
        }
    }
}
