/*
 * Tracks the interstitial held by PostNativeDetailActivity. A loaded ad is stored on the activity
 * and a failed load clears it. Dismissal resets the shared AppState ad counter, clears the ad and
 * asks the activity to reload for the current post id, url and title.
 */
package app.callbacks

import app.AppState
import app.ads.view.AdEventListener
import com.calvetec.newsfeedsdk.activity.PostNativeDetailActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd

class PostNativeAdListener(
    private val postActivity: PostNativeDetailActivity
) : AdEventListener {
    
    override fun onAdLoaded(ad: InterstitialAd?) {
        postActivity.interstitialAd = ad
    }
    
    override fun onAdFailedToLoad(adError: LoadAdError, ad: InterstitialAd?) {
        postActivity.interstitialAd = null
    }
    
    override fun onAdFailedToShow(error: AdError?) {
    }
    
    override fun onAdClicked() {
    }
    
    override fun onAdDismissed() {
        AppState.adCounter = 0
        postActivity.interstitialAd = null
        postActivity.reloadAd(postActivity.postId, postActivity.postUrl, postActivity.postTitle)
    }
}
