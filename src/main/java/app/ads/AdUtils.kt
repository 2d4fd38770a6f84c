/*
 * Shows a native ad inside a LinearLayout and keeps the last loaded ad and its inflated view in
 * shared object fields. loadNativeAd shows the cached ad at once if there is one. Otherwise it
 * starts an asynchronous AdLoader request, and its NativeAdBinder stores the arriving ad in those
 * same fields and shows it. Both paths use populateNativeAdView to link the layout's child views
 * to the ad's assets, hide the missing ones, and register the ad with the SDK.
 */
package app.ads

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import live.cricket.scores.app.R

object AdUtils {

    /**
     * The view most recently inflated and bound, either by loadNativeAd's cached path or by
     * NativeAdBinder; each display replaces it.
     */
    @SuppressLint("StaticFieldLeak")
    var nativeAdView: NativeAdView? = null

    /**
     * Set by NativeAdBinder when a load succeeds; while it is non-null, loadNativeAd shows it
     * again instead of requesting a new ad, and no code here sets it back to null.
     */
    var nativeAd: NativeAd? = null

    /**
     * Log tag that both interstitial callbacks use in place of their own TAG parameter.
     */
    const val TAG = "AdUtils"

    /**
     * The inflated layout must contain views with these ids, and the headline view must be a
     * TextView. Any exception thrown here is caught and printed by both callers.
     */
    fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
        // The asset views are assigned before setNativeAd so the SDK knows which child shows which
        // asset.
        adView.mediaView = adView.findViewById(R.id.ad_media)
        adView.headlineView = adView.findViewById(R.id.ad_headlines)
        adView.bodyView = adView.findViewById(R.id.ad_body_text)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action_button)
        adView.iconView = adView.findViewById(R.id.ad_icons)
        adView.priceView = adView.findViewById(R.id.ad_price_text)
        adView.starRatingView = adView.findViewById(R.id.ad_stars_bar)
        adView.storeView = adView.findViewById(R.id.ad_store_text)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser_text)

        (adView.headlineView as TextView).text = nativeAd.headline

        // mediaContent!! throws if the ad has no media content, so the remaining assets are left
        // unset.
        adView.mediaView?.setMediaContent(nativeAd.mediaContent!!)

        // Body and icon use GONE, which frees their space, while call-to-action, price, store,
        // rating and advertiser use INVISIBLE, which keeps their space so the layout does not
        // shift.
        if (nativeAd.body == null) {
            adView.bodyView?.visibility = View.GONE
        } else {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as TextView?)?.text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            adView.callToActionView?.visibility = View.INVISIBLE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as Button?)?.text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            (adView.iconView as ImageView?)?.setImageDrawable(nativeAd.icon?.drawable)
            adView.iconView?.visibility = View.VISIBLE
        }

        if (nativeAd.price == null) {
            adView.priceView?.visibility = View.INVISIBLE
        } else {
            adView.priceView?.visibility = View.VISIBLE
            (adView.priceView as TextView?)?.text = nativeAd.price
        }

        if (nativeAd.store == null) {
            adView.storeView?.visibility = View.INVISIBLE
        } else {
            adView.storeView?.visibility = View.VISIBLE
            (adView.storeView as TextView?)?.text = nativeAd.store
        }

        if (nativeAd.starRating == null) {
            adView.starRatingView?.visibility = View.INVISIBLE
        } else {
            (adView.starRatingView as RatingBar?)?.rating = nativeAd.starRating!!.toFloat()
            adView.starRatingView?.visibility = View.VISIBLE
        }

        if (nativeAd.advertiser == null) {
            adView.advertiserView?.visibility = View.INVISIBLE
        } else {
            (adView.advertiserView as TextView?)?.text = nativeAd.advertiser
            adView.advertiserView?.visibility = View.VISIBLE
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd)

        // Attach empty video lifecycle callbacks to the media content's video controller.
        val vc = nativeAd.mediaContent?.videoController

        // Callbacks are attached only to ads that have video; the empty object overrides nothing.
        if (vc != null && vc.hasVideoContent()) {
            vc.videoLifecycleCallbacks = object : VideoController.VideoLifecycleCallbacks() {}
        }
    }

    @SuppressLint("InflateParams")
    fun loadNativeAd(
        container: LinearLayout,
        @LayoutRes layoutRes: Int,
        adUnit: String,
        callback: OnShownListener?
    ) {
        try {
            // Cached path: a fresh view is inflated on every call, so the view shown by a previous
            // call is not moved into this container.
            nativeAd?.also {
                nativeAdView =
                    LayoutInflater.from(container.context).inflate(layoutRes, null) as NativeAdView
                try {
                    // If binding fails, the error is only printed and the view is still added and
                    // shown.
                    populateNativeAdView(nativeAd!!, nativeAdView!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                container.run {
                    // Clearing the container first leaves the ad view as its only child.
                    removeAllViews()
                    addView(nativeAdView)
                    nativeAdView?.visibility = View.VISIBLE
                    callback?.onShown()
                }
                // Returning here skips the network request, so the cached ad is reused.
                return
            }

            // Build the native ad loader through the SDK's loader builder.
            val context = container.context
            // The binder gets the container, layout and callback so it can repeat the display
            // steps when the ad arrives.
            val binder = NativeAdBinder(container, layoutRes, callback)

            val adListener = object : AdListener() {

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {}

                override fun onAdClicked() {}

            }
            // The loader sends any native ad it gets for adUnit to the binder; with default
            // NativeAdOptions.
            val adLoader = AdLoader.Builder(context, adUnit)
                .forNativeAd(binder)
                .withAdListener(adListener)
                .withNativeAdOptions(NativeAdOptions.Builder().build())
                .build()

            // loadAd returns at once; if the load fails, only the empty listener hears of it, so
            // callback is never called.
            adLoader.loadAd(AdRequest.Builder().build())
        } catch (e: Exception) {
        }
    }
}
