/*
 * Events sent to an interstitial's owner: load results come from InterstitialLoadCallback and
 * display events come from FullScreenAdCallback.
 */
package app.ads

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd

interface InterstitialAdListener {
    fun onAdLoaded(interstitialAd: InterstitialAd?)
    /**
     * InterstitialLoadCallback passes null for interstitialAd.
     */
    fun onAdFailedToLoad(adError: LoadAdError, interstitialAd: InterstitialAd?)
    fun onAdShown()
    fun onAdFailedToShow(adError: AdError?)
    fun onAdDismissed()
}
