package app.ads

import android.util.Log
import f.j.b.f.a.m_2
import kotlin.jvm.internal.Ref

class InterstitialLoadCallback(
    TAG: String,
    private val adRef: Ref.ObjectRef<f.j.b.f.a.z.a?>,
    private val listener: InterstitialAdListener?
) :
    f.j.b.f.a.z.b() {

    override fun a(adError: m_2) {
        Log.d(AdUtils.TAG, adError.b)
        adRef.element = null
        listener?.onAdFailedToLoad(adError, null)
    }

    override fun b(interstitialAd: f.j.b.f.a.z.a) {
        Log.d(AdUtils.TAG, "Ad was loaded.")
        adRef.element = interstitialAd
        listener?.onAdLoaded(interstitialAd)
        // The listener sees the ad before this callback is attached. If the listener clears adRef,
        // attaching is skipped.
        adRef.element?.b(FullScreenAdCallback(AdUtils.TAG, listener, adRef))
    }
}
