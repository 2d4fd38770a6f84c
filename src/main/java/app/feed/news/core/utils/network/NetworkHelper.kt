/*
 * Gives the view models a yes or no connectivity check through the platform's connectivity
 * service.
 */
package app.feed.news.core.utils.network

import android.content.Context
import android.net.ConnectivityManager

/**
 * Tells whether the device has a connected network.
 */
class NetworkHelper(private val context: Context) {
    @Suppress("DEPRECATION")
    fun isNetworkConnected(): Boolean {
        // A missing manager or no active network counts as offline.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
