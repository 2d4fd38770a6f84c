package app.model

import android.util.Log
import app.ads.view.SharedPrefsUtil
import app.api.ApiClientFactory
import app.content.item.FeedResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

class VideoFeedsRepository {
    private var spUtil: SharedPrefsUtil? = SharedPrefsUtil.getInstance()

    /** url is the URL the page came from and t when it arrived. */
    interface VideoFeedsCallback {
        fun onSuccess(getFeedsResponse: FeedResponse, url: String, t: Long)

        /** The page did not come (no answer, or an error answer). */
        fun onFailure(error: Throwable) {}
    }

    private fun handleApiError(throwable: Throwable) {
        throwable.message?.let {
            Log.e(VideoFeedsRepository::class.java.simpleName, "handleApiError: $it")
        }
    }

    /**
     * A page of video posts of a feed type in the user's languages, narrowed to the keyword's
     * interests when given. With firstPost the page starts at that post.
     */
    fun getVideoFeeds(
        baseUrl: String,
        countryCode: String,
        feedType: String,
        keyword: String?,
        page: Int,
        firstPost: String?,
        isVideo: Boolean,
        isShortVideo: Boolean,
        callback: VideoFeedsCallback
    ) {
        val service = ApiClientFactory().create(false) ?: return
        val token = spUtil!!.getString("JWT_TOKEN")
        val request = if (firstPost.isNullOrEmpty()) {
            service.getFeeds(token, countryCode, page, isVideo, isShortVideo, keyword ?: "", languageQuery(), feedType, feedType)
        } else {
            service.getFeedsWithFirstPost(token, countryCode, page, isVideo, isShortVideo, keyword ?: "", languageQuery(), feedType, firstPost, feedType)
        }
        request.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val body = response.body()
                if (body != null) {
                    callback.onSuccess(body, response.raw().request.url.toString(), response.raw().receivedResponseAtMillis)
                } else {
                    callback.onFailure(HttpException(response))
                }
            }, {
                handleApiError(it)
                callback.onFailure(it)
            })
    }
}
