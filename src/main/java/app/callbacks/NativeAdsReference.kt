/*
 * Loads the between-article native ad on the detail screen, then posts the article-end ad load 400
 * ms later through EndNativeAdRunnable.
 */
package app.callbacks

import android.os.Handler
import android.os.Looper
import android.util.Log
import app.AdConfig
import com.calvetec.newsfeedsdk.activity.PostNativeDetailActivity
import live.cricket.scores.app.R

class NativeAdsReference(
    private val activity: PostNativeDetailActivity
) : Function0<Unit>{
    override fun invoke() {
        Log.d(activity.TAG, "showNativeAds: ")
        // Failures here are not caught, so a null layout or ads model throws.
        activity.nativeAdLoader.loadNativeAd(activity.articleBetweenLayout!!, R.layout.native_ad_feed,
            AdConfig.adsModel!!.ad_id_between_article_native, "postNativeDetailBetween", ArticleBetweenAdListener(activity))
        Handler(Looper.getMainLooper()).postDelayed(
            EndNativeAdRunnable(activity),400
        )
    }
}
