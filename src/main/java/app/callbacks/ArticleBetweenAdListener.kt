/*
 * Reacts to the result of loading the native ad shown between article sections of
 * PostNativeDetailActivity. Each outcome is logged as a Firebase Analytics event. A failed first
 * load triggers exactly one more request through the activity's nativeAdLoader with the fallback
 * ad unit id, and that request's listener only logs, so a failed fallback is not retried.
 */
package app.callbacks

import android.util.Log
import app.AdConfig
import com.calvetec.newsfeedsdk.activity.PostNativeDetailActivity
import com.google.firebase.analytics.FirebaseAnalytics
import live.cricket.scores.app.R

/**
 * Ad listener for between article native ad
 */
class ArticleBetweenAdListener(
    private val postActivity: PostNativeDetailActivity
) : AdLoadListener {
    
    override fun onAdLoadFailed() {
        Log.d(postActivity.TAG, "onAdLoadFailed: ")
        FirebaseAnalytics.getInstance(postActivity)
            .logEvent("FeedNativeBtwArticleFailure", null)
        
        // Fills articleBetweenLayout with the native_ad_feed layout; articleBetweenLayout and
        // AdConfig.adsModel must be non-null when a failure arrives, or the !! throws.
        postActivity.nativeAdLoader.loadNativeAd(
            postActivity.articleBetweenLayout!!,
            R.layout.native_ad_feed,
            AdConfig.adsModel!!.getAd_id_between_article_native_fallback(),
            "postNativeDetailBetween",
            object : AdLoadListener {
                override fun onAdLoadFailed() {
                    FirebaseAnalytics.getInstance(postActivity)
                        .logEvent("FeedNativeBtwArticleFallbackFailure", null)
                }
                
                override fun onAdLoaded() {
                    FirebaseAnalytics.getInstance(postActivity)
                        .logEvent("FeedNativeBtwArticleFallbackSuccess", null)
                }
            })
    }
    
    override fun onAdLoaded() {
        FirebaseAnalytics.getInstance(postActivity)
            .logEvent("FeedNativeBtwArticleSuccess", null)
    }
}
