package app.callbacks

import android.view.View
import com.calvetec.newsfeedsdk.activity.PWAMatchScoreActivity

class PwaMatchHideRunnable(
    private val pwaActivity: PWAMatchScoreActivity
) : Runnable {
    /**
     * Swaps the PWA view for the main web view; a missing view is skipped without error.
     */
    override fun run() {
        // Make PWA web view gone
        pwaActivity.childWebView?.apply {
            visibility = View.GONE
        }
        
        // Make main web view visible
        pwaActivity.binding?.webView?.apply {
            visibility = View.VISIBLE
        }
    }
}
