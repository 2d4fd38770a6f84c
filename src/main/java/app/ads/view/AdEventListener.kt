/*
 * Callbacks for an interstitial ad's lifecycle: a load that succeeds or fails, a click, a failure
 * to show, and dismissal.
 */
package app.ads.view

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd

interface AdEventListener {

    fun onAdLoaded(ad: InterstitialAd?)
    fun onAdFailedToLoad(error:LoadAdError,ad:InterstitialAd?)
    fun onAdClicked()
    fun onAdFailedToShow(error:AdError?)
    fun onAdDismissed()

}
