/*
 * Builds and loads an anchored adaptive banner into the detail activity's ad container when run.
 * It creates an AdView with the footer unit id from AdConfig and wraps PostNativeAdListener in
 * AdEventAdListener for load events. It then replaces whatever the container held and sizes and
 * loads the ad.
 */
package app.callbacks

import android.util.DisplayMetrics
import android.util.Log
import app.AdConfig
import app.ads.view.AdEventAdListener
import com.calvetec.newsfeedsdk.activity.PostNativeDetailActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

class AdaptiveBannerRunnable(private val activity: PostNativeDetailActivity) : Runnable {
    override fun run() {
        Log.d(activity.TAG, "showAdaptiveBanner: ")
        try {
            val mAdView = AdView(activity)
            mAdView.adUnitId = AdConfig.adsModel!!.native_footer_banner
            mAdView.adListener = AdEventAdListener(PostNativeAdListener(activity))
            try {
                // This has its own try so that a null binding does not abort the banner; the
                // addView below then does nothing.
                activity.binding!!.adContainer.removeAllViews()
            } catch (e: Exception) {
            }
            activity.binding?.adContainer?.addView(mAdView)
            val adRequest = AdRequest.Builder().build()
            // Banner width in dp is the screen width in pixels divided by the density
            val display = activity.windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val adWidth = (outMetrics.widthPixels / outMetrics.density).toInt()
            val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
            // The size must be set before loadAd. For example, 1080 px at density 2.75 gives 392
            // dp.
            mAdView.setAdSize(adSize)
            mAdView.loadAd(adRequest)
        } catch (e: Exception) {
            // Any failure ends here, including a null AdConfig.adsModel, and the ad is not loaded.
            e.printStackTrace()
        }

    }
}
