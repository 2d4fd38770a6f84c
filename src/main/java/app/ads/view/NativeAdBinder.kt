/*
 * Native ad load callback. It stores the ad and a newly inflated NativeAdView in the caller's Ref
 * holders, fills the view through the owning NativeAdLoader and makes it the container's only
 * child. On the liveMatches screen it then fires the shared retry listener.
 */
package app.ads.view

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import kotlin.jvm.internal.Ref

class NativeAdBinder(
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
        unifiedNativeAdView.element= inflater.inflate(
            layoutId,
            null
        ) as NativeAdView
        // A failure while populating is only printed; the view is still attached and made visible.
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
