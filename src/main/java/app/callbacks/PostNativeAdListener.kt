package app.callbacks

import app.AppState
import app.ads.view.AdEventListener
import com.calvetec.newsfeedsdk.activity.PostNativeDetailActivity

class PostNativeAdListener(
    private val postActivity: PostNativeDetailActivity
) : AdEventListener {
    
    override fun onAdLoaded(ad: f.j.b.f.a.z.a?) {
        postActivity.interstitialAd = ad
    }
    
    override fun onAdFailedToLoad(adError: f.j.b.f.a.m_2, ad: f.j.b.f.a.z.a?) {
        postActivity.interstitialAd = null
    }
    
    override fun onAdFailedToShow(error: f.j.b.f.a.a?) {
    }
    
    override fun onAdClicked() {
    }
    
    override fun onAdDismissed() {
        // On dismissal the shared counter resets and the held ad is cleared before a new ad is
        // requested for the same post.
        AppState.adCounter = 0
        postActivity.interstitialAd = null
        postActivity.reloadAd(postActivity.postId, postActivity.postUrl, postActivity.postTitle)
    }
}
