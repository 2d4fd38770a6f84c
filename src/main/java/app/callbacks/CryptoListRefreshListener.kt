/*
 * Stops the CryptoListActivity swipe-to-refresh spinner when loading completes; the activity's
 * binding must already be set, since it is read with !!.
 */
package app.callbacks

import com.calvetec.newsfeedsdk.activity.CryptoListActivity
import app.listener.OnCompleteCallback

/**
 * Stops the refresh indicator when loading completes
 */
class CryptoListRefreshListener(
    private val cryptoListActivity: CryptoListActivity
) : OnCompleteCallback {
    
    override fun onComplete() {
        cryptoListActivity.binding!!.swipeRefresh.setRefreshing(false)
    }
}
