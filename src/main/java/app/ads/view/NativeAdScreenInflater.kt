/*
 * Native ad load callback. It stores the ad and its inflated NativeAdView in CoinAdapter's static
 * nativeAd and nativeAdView, binds them with CoinAdapter.bindNativeAd and makes the view the
 * container's only child. For the liveMatches screen it then fires the retry listener.
 */
package app.ads.view

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.feed.ui.CoinAdapter
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdScreenInflater(

    val view: LinearLayout,
    val layoutId: Int,
    val screen: String

) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        CoinAdapter.nativeAd = nativeAd

        val inflater =
            LayoutInflater
                .from(view.context)
        CoinAdapter.nativeAdView = inflater.inflate(
            layoutId,
            null
        ) as NativeAdView
        // A bind failure is only printed; the view is still attached and made visible.
        try {
            CoinAdapter.bindNativeAd(
                CoinAdapter.nativeAd!!,
                CoinAdapter.nativeAdView!!
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        view.removeAllViews()
        view.addView(
            CoinAdapter.nativeAdView
        )
        CoinAdapter.nativeAdView!!.visibility = View.VISIBLE


        if (screen == "liveMatches") {
            SharedPrefsUtil.retryListener?.onRetry()
        }


    }


}
