package app.ads

import android.util.Log
import f.j.b.f.a.l_2
import kotlin.jvm.internal.Ref

class FullScreenAdCallback(
    TAG: String,
    private val listener: InterstitialAdListener?,
    private val adRef: Ref.ObjectRef<f.j.b.f.a.z.a?>
) : l_2() {

    override fun a() {
        Log.d(AdUtils.TAG, "Ad was dismissed.")
        listener?.onAdDismissed()
    }

    override fun b(adError: f.j.b.f.a.a?) {
        Log.d(AdUtils.TAG, "Ad failed to show.")
        listener?.onAdFailedToShow(adError)
    }

    override fun c() {
        Log.d(AdUtils.TAG, "Ad showed fullscreen content.")
        // Clearing the shared holder once content shows means it no longer offers an ad that was
        // already shown.
        adRef.element = null
        listener?.onAdShown()
    }
}
