package app.ads.view

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * Lets an AdEventListener hear a banner's (an AdView's) events: a failed load with no ad, and
 * clicks.
 */
class AdEventAdListener(private val listener: AdEventListener) : AdListener() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        listener.onAdFailedToLoad(loadAdError, null)
    }

    override fun onAdClicked() {
        listener.onAdClicked()
    }
}
