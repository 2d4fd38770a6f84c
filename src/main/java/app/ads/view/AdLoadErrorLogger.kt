/*
 * Ad listener that writes each failed ad load, with its error, to the error log.
 */
package app.ads.view

import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class AdLoadErrorLogger : AdListener() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Log.e("TAG", "onAdFailedToLoad: $loadAdError")
    }
}
