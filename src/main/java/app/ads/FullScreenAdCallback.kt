package app.ads

import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlin.jvm.internal.Ref

class FullScreenAdCallback(
    private val TAG: String,
    private val listener: InterstitialAdListener?,
    private val adRef: Ref.ObjectRef<InterstitialAd?>
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        Log.d(TAG, "Ad was dismissed.")
        listener?.onAdDismissed()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Log.d(TAG, "Ad failed to show.")
        listener?.onAdFailedToShow(adError)
    }

    override fun onAdShowedFullScreenContent() {
        Log.d(TAG, "Ad showed fullscreen content.")
        // Clearing the shared holder once content shows means it no longer offers an ad that was
        // already shown.
        adRef.element = null
        listener?.onAdShown()
    }
}
