package app.ads.view

import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlin.jvm.internal.Ref

/**
 * Passes the shown interstitial's events on to the listener. Once the ad shows, the shared ref is
 * cleared, so an ad is never offered twice.
 */
class InterstitialFullScreenCallback(
    private val loadCallback: AdEventListener?,
    private val adRef: Ref.ObjectRef<InterstitialAd?>
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        Log.d("BaseUtils", "Ad was dismissed.")
        loadCallback?.onAdDismissed()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Log.d("BaseUtils", "Ad failed to show.")
        loadCallback?.onAdFailedToShow(adError)
    }

    override fun onAdShowedFullScreenContent() {
        Log.d("BaseUtils", "Ad showed fullscreen content.")
        adRef.element = null
    }
}
