/*
 * Runs when the AdLoader delivers a native ad. It caches the ad and a freshly inflated view in
 * AdUtils, binds them through populateNativeAdView, and puts the view in the container as its only
 * child before calling the optional callback.
 */
package app.ads

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdBinder(val container: LinearLayout, val layoutRes: Int, val callback: OnShownListener?) :
    NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(ad: NativeAd) {
        // Caching the ad makes later loadNativeAd calls reuse it instead of loading a new one.
        AdUtils.nativeAd = ad
        AdUtils.nativeAdView = LayoutInflater.from(container.context)
            .inflate(layoutRes, null) as NativeAdView
        try {
            AdUtils.populateNativeAdView(AdUtils.nativeAd!!, AdUtils.nativeAdView!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // These steps match loadNativeAd's cached path, so both paths end in the same state.
        container.run {
            removeAllViews()
            addView(AdUtils.nativeAdView)
            AdUtils.nativeAdView!!.visibility = View.VISIBLE
            callback?.onShown()
        }
    }
}
