package app.ads.view

import android.widget.LinearLayout
import app.ads.AdUtils
import app.callbacks.AdLoadListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import kotlin.jvm.internal.Ref

/**
 * Fills one screen's ad slot with a native ad. Until an ad comes the slot keeps what it holds;
 * the last ad and its view stay in unifiedNative / unifiedNativeAdView.
 */
class NativeAdLoader {

    val unifiedNative = Ref.ObjectRef<NativeAd?>()
    val unifiedNativeAdView = Ref.ObjectRef<NativeAdView?>()

    /**
     * Requests an ad for [adUnit] and shows it in [view], inflated from [layoutId]. [screen] names
     * the slot ("liveMatches" tells SharedPrefsUtil.retryListener once its ad shows); without a
     * [listener], load failures are only logged.
     */
    fun loadNativeAd(
        view: LinearLayout,
        layoutId: Int,
        adUnit: String,
        screen: String = "",
        listener: AdLoadListener? = null
    ) {
        val adListener = if (listener == null) AdLoadErrorLogger() else object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                listener.onAdLoadFailed()
            }

            override fun onAdLoaded() {
                listener.onAdLoaded()
            }
        }
        AdLoader.Builder(view.context, adUnit)
            .forNativeAd(NativeAdBinder(unifiedNative, unifiedNativeAdView, view, layoutId, this, screen))
            .withAdListener(adListener)
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /** Binds the ad's assets into its view (AdUtils.populateNativeAdView). */
    fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
        AdUtils.populateNativeAdView(nativeAd, adView)
    }
}
