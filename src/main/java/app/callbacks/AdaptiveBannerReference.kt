/*
 * Zero-argument callback that posts an AdaptiveBannerRunnable for the detail activity onto its UI
 * thread.
 */
package app.callbacks

import com.calvetec.newsfeedsdk.activity.PostNativeDetailActivity

class AdaptiveBannerReference(
    private val activity: PostNativeDetailActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.runOnUiThread(AdaptiveBannerRunnable(activity))

    }
}
