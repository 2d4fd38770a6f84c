/*
 * Tap handler that reports the chosen web platform to the adapter's listener, then records it as a
 * search action through UserActionTracker.
 */
package app.feed.ui

import android.view.View
import app.model.UserActionTracker

class WebSearchClickListener(
    private val adapter: WebPlatformAdapter,
    private val webPlatform: String
) : View.OnClickListener {

    override fun onClick(v: View) {
        adapter.webPlatformListener.onPlatformSelected(webPlatform)
        UserActionTracker().userActionSearch(webPlatform)
    }
}
