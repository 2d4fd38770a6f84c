/*
 * Loads the article-end native ad into the detail screen's end slot and reports to
 * ArticleEndAdListener.
 */
package app.callbacks

import app.AdConfig
import com.calvetec.newsfeedsdk.activity.PostNativeDetailActivity
import live.cricket.scores.app.R

class EndNativeAdRunnable(private val activity: PostNativeDetailActivity) : Runnable {
    override fun run() {
        // Any failure, including a null binding or ads model, is only printed and the slot stays
        // empty.
        try {
            activity.nativeAdLoader.loadNativeAd(activity.binding!!.articleEndNative, R.layout.native_ad_feed,
                AdConfig.adsModel!!.ad_id_article_end_native, "postNativeDetailEnd", ArticleEndAdListener(activity))
        }catch (ex : Exception){
            ex.printStackTrace()
        }
    }

}
