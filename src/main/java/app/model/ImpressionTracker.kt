package app.model

import android.content.Context
import android.util.Log
import app.AdConfig
import app.ads.view.SharedPrefsUtil
import app.api.ApiClientFactory
import app.data.PostImpressionRequest
import io.reactivex.schedulers.Schedulers

/**
 * Uploads which posts were seen (post-impressions). The lists note seen posts with
 * addImpression; the scheduled upload sends them.
 */
class ImpressionTracker {
    private var spUtil: SharedPrefsUtil? = SharedPrefsUtil.getInstance()

    private fun handleApiError(throwable: Throwable) {
        throwable.message?.let {
            Log.e(ImpressionTracker::class.java.simpleName, "handleApiError: $it")
        }
    }

    private fun send(request: PostImpressionRequest, onError: () -> Unit = {}) {
        ApiClientFactory().create(false)
            ?.postImpressions(spUtil?.getString("JWT_TOKEN") ?: "", request)
            ?.subscribeOn(Schedulers.io())
            ?.subscribe({}, {
                handleApiError(it)
                onError()
            })
    }

    /** Sends the posts seen since the last upload; on failure they wait for the next one. */
    fun addPostImpressions(context: Context, appKey: String?) {
        val postIds = synchronized(pending) {
            ArrayList(pending).also { pending.clear() }
        }
        if (postIds.isEmpty()) return
        send(PostImpressionRequest(appKey, postIds)) {
            synchronized(pending) { pending.addAll(postIds) }
        }
    }

    /** Sends at once that the cricket page (postId) was seen. */
    fun addCricketPostImpression(context: Context, postId: String) {
        send(PostImpressionRequest(AdConfig.adKey, listOf(postId)))
    }

    companion object {
        private val pending = LinkedHashSet<String>()

        /** Notes that a post was seen. */
        fun addImpression(postId: String) {
            synchronized(pending) { pending.add(postId) }
        }
    }
}
