package app.model

import android.util.Log
import app.ads.view.SharedPrefsUtil
import app.api.ApiClientFactory
import app.content.item.FeedResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PublisherPostsApi {
    private var spUtil: SharedPrefsUtil? = SharedPrefsUtil.getInstance()

    interface PublisherPostsCallback {
        // responseUrl is the URL of the request behind the prior response, which is the one sent
        // before a redirect or auth follow-up, or else the URL of the request itself.
        fun onSuccess(feedResponse: FeedResponse, responseUrl: String, responseTimeMillis: Long)
    }

    // for exceptional handling
    private fun handleApiError(throwable: Throwable) {
        throwable.message?.let {
            Log.e(CommentErrorLog::class.java.simpleName, "handleApiError: $it")
        }
    }

    //  Requesting the post list of a publisher
    fun getPublisherPosts(
        recentSearchData: String,
        page: Int,
        publisherId: String,
        publisherPostsResponseListener: PublisherPostsCallback
    ) {

        // A null client skips the request, and no callback fires.
        val apiClient = ApiClientFactory().create(needsAuth = false)
        apiClient?.getPublisherPosts(
            pageNumber = page,
            publisherId = publisherId,
            token = spUtil!!.getString("JWT_TOKEN")
        )
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                // A missing body is caught and printed, and the listener then gets no call.
                try {
                    publisherPostsResponseListener.onSuccess(
                        it.body()!!,
                        (it.raw().priorResponse ?: it.raw()).request.url.toString(),
                        it.raw().receivedResponseAtMillis
                    )
                } catch (e : Exception){
                    e.printStackTrace()
                }
            }, { error ->
                if (error != null) {
                    // With no failure method on the callback, errors only reach the log.
                    handleApiError(error)
                }
            })
    }
}
