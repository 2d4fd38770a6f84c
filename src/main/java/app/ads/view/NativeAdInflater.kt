/*
 * Native ad load callback. It keeps the ad and its inflated NativeAdView in CoinAdapter's static
 * holderAd and holderAdView fields, binds them with CoinAdapter.bindNativeAd and shows the view as
 * the container's only child.
 */
package app.ads.view

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.feed.ui.CoinAdapter
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdInflater(

    val view: LinearLayout,
    val layoutId: Int,

) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // These are shared statics, so each load replaces whatever ad an earlier load left there.
        CoinAdapter.holderAd =nativeAd

        val inflater =
            LayoutInflater
                .from(view.context)
        CoinAdapter.holderAdView = inflater.inflate(
            layoutId,
            null
        ) as NativeAdView
        try {
            CoinAdapter.bindNativeAd(
                CoinAdapter.holderAd!!,
                CoinAdapter.holderAdView!!
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        view.removeAllViews()
        view.addView(
            CoinAdapter.holderAdView
        )
        CoinAdapter.holderAdView!!.visibility = View.VISIBLE
    }
}
