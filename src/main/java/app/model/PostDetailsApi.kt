package app.model

import android.util.Log
import app.AppState
import app.ads.view.SharedPrefsUtil
import app.api.ApiClientFactory
import app.data.PostDetails
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PostDetailsApi {

    private var spUtil: SharedPrefsUtil? = SharedPrefsUtil.getInstance()

    /**
     * onSuccess gets the URL of the request behind the prior response, which is the one sent
     * before a redirect or auth follow-up, or else the URL of the request itself.
     */
    interface PostDetailsCallback {
        fun onSuccess(postDetails: PostDetails, responseUrl: String, responseTimeMillis: Long)
        fun onFailure()
    }

    // for exceptional handling
    private fun handleApiError(throwable: Throwable) {
        throwable.message?.let {
            Log.e(CommentErrorLog::class.java.simpleName, "handleApiError: $it")
        }
    }

    //  Requesting to the single post details
    fun getPostDetails(
        offlineReadList: String,
        postId: String,
        postSource: String,
        feedType: String,
        postDetailsResponse: PostDetailsCallback
    ) {
        // When create returns null, the request chain is skipped and neither callback fires.
        val apiClient = ApiClientFactory().create(needsAuth = false)

        apiClient?.getPostDetails(
            token = spUtil!!.getString("JWT_TOKEN"),
            postId = postId,
            postSource = postSource,
            feedType = feedType,
            pageNumber = AppState.postDetailsRequestCount
        )
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                if (it != null) {
                    // counts the post details responses received so far
                    AppState.postDetailsRequestCount = AppState.postDetailsRequestCount + 1
                    // The count is raised before onSuccess, so it has already grown if reading the
                    // body throws. RxJava then sends that throw to the error consumer, which calls
                    // onFailure.
                    postDetailsResponse.onSuccess(
                        it.body()!!,
                        (it.raw().priorResponse ?: it.raw()).request.url.toString(),
                        it.raw().receivedResponseAtMillis
                    )
                }
            }, { error ->
                if (error != null) {
                    handleApiError(error)
                    postDetailsResponse.onFailure()
                }
            })
    }
}
