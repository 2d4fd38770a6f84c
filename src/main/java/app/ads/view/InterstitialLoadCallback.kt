/*
 * Interstitial load callback that publishes the result through a shared reference and forwards it
 * to an optional listener.
 */
package app.ads.view

import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlin.jvm.internal.Ref

class InterstitialLoadCallback(
    private val adRef:Ref.ObjectRef<InterstitialAd?>,
    private val loadCallback: AdEventListener?
) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        Log.d("BaseUtils", "Ad was loaded.")
        // The ad is stored before the listener runs, so the listener can read it from the
        // reference. The full-screen callback, sharing the same listener and reference, is
        // attached afterwards.
        this.adRef.element = interstitialAd
        loadCallback?.onAdLoaded(interstitialAd)
        this.adRef.element?.fullScreenContentCallback =
            InterstitialFullScreenCallback(loadCallback,adRef)
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.d("BaseUtils", adError.message)
        adRef.element = null
        loadCallback?.onAdFailedToLoad(adError,null)
    }
}
