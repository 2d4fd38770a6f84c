/*
 * Reacts to the result of loading the native ad at the end of an article in
 * PostNativeDetailActivity. Each outcome is logged as a Firebase Analytics event. A failed first
 * load triggers exactly one more request into the binding's articleEndNative container, and that
 * request's listener only logs, so a second failure ends the attempts.
 */
package app.callbacks

import android.util.Log
import app.AdConfig
import com.calvetec.newsfeedsdk.activity.PostNativeDetailActivity
import com.google.firebase.analytics.FirebaseAnalytics
import live.cricket.scores.app.R

/**
 * Ad listener for article end native ad
 */
class ArticleEndAdListener(
    private val postActivity: PostNativeDetailActivity
) : AdLoadListener {
    
    override fun onAdLoadFailed() {
        Log.d(postActivity.TAG, "onAdLoadFailed: ")
        FirebaseAnalytics.getInstance(postActivity)
            .logEvent("FeedNativeEndArticleFailure", null)
        
        // Uses the id from getAd_id_article_end_native(); binding and AdConfig.adsModel must be
        // non-null here, or the !! throws.
        postActivity.nativeAdLoader.loadNativeAd(
            postActivity.binding!!.articleEndNative,
            R.layout.native_ad_feed,
            AdConfig.adsModel!!.getAd_id_article_end_native(),
            "postNativeDetailEnd",
            object : AdLoadListener {
                override fun onAdLoadFailed() {
                    FirebaseAnalytics.getInstance(postActivity)
                        .logEvent("FeedNativeEndArticleFallbackFailure", null)
                }
                
                override fun onAdLoaded() {
                    FirebaseAnalytics.getInstance(postActivity)
                        .logEvent("FeedNativeEndArticleFallbackSuccess", null)
                }
            })
    }
    
    override fun onAdLoaded() {
        FirebaseAnalytics.getInstance(postActivity)
            .logEvent("FeedNativeEndArticleSuccess", null)
    }
}
