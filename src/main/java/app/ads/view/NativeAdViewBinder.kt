/*
 * Native ad load callback. It writes the ad and a freshly inflated NativeAdView into the
 * caller-owned Ref holders, populates the view through the owning NativeAdLoader and puts it in
 * place of the container's contents. On the liveMatches screen it also fires the retry listener.
 */
package app.ads.view

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import kotlin.jvm.internal.Ref

class NativeAdViewBinder(
    val unifiedNative: Ref.ObjectRef<NativeAd?>,
    val unifiedNativeAdView: Ref.ObjectRef<NativeAdView?>,
    val view: LinearLayout,
    val layoutId: Int,
    val owner: NativeAdLoader,
    val screen: String
) : NativeAd.OnNativeAdLoadedListener{
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        unifiedNative.element=nativeAd

        val inflater =
            LayoutInflater
                .from(view.context)
        // Inflated with no parent. If the layout's root is not a NativeAdView, the cast throws
        // ClassCastException before anything is shown.
        unifiedNativeAdView.element= inflater.inflate(
            layoutId,
            null
        ) as NativeAdView
        try {
            owner.populateNativeAdView(
                unifiedNative.element!!,
                unifiedNativeAdView.element!!
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        view.removeAllViews()
        view.addView(
            unifiedNativeAdView.element
        )
        unifiedNativeAdView.element!!.visibility = View.VISIBLE



        if (screen == "liveMatches") {
            SharedPrefsUtil.retryListener?.onRetry()
        }


    }
}
