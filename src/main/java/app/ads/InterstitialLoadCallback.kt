package app.ads

import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlin.jvm.internal.Ref

class InterstitialLoadCallback(
    private val TAG: String,
    private val adRef: Ref.ObjectRef<InterstitialAd?>,
    private val listener: InterstitialAdListener?
) :
    InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.d(TAG, adError.message)
        adRef.element = null
        listener?.onAdFailedToLoad(adError, null)
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        Log.d(TAG, "Ad was loaded.")
        adRef.element = interstitialAd
        listener?.onAdLoaded(interstitialAd)
        // The listener sees the ad before this callback is attached. If the listener clears adRef,
        // attaching is skipped.
        adRef.element?.fullScreenContentCallback = FullScreenAdCallback(TAG, listener, adRef)
    }
}
