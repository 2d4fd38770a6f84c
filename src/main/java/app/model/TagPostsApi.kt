/*
 * Fetches the posts for one tag and hands them to a callback on the main thread. getPostsByTag
 * first joins the ids of AdConfig.languages into one lower-cased, comma-separated value. It then
 * sends that value, the stored JWT token, the tag, the source and the feed type through a client
 * from ApiClientFactory. The request runs on the io scheduler. A response body reaches onSuccess
 * with the pre-redirect request URL and the receive time, while stream errors are only logged.
 */
package app.model

import android.util.Log
import app.AdConfig
import app.ads.view.SharedPrefsUtil
import app.api.ApiClientFactory
import app.content.item.FeedResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class TagPostsApi {

    private var spUtil: SharedPrefsUtil? = SharedPrefsUtil.getInstance()

    interface TagPostsCallback {
        fun onSuccess(feedResponse: FeedResponse, responseUrl: String, responseTimeMillis: Long)
    }

    // for exceptional handling
    private fun handleApiError(throwable: Throwable) {
        throwable.message?.let {
            Log.e(CommentErrorLog::class.java.simpleName, "handleApiError: $it")
        }
    }

    //  Requesting the post list for a tag
    fun getPostsByTag(
        recentSearchData: String,
        tag: String,
        postSource: String,
        feedType: String,
        postsByTagResponseListener: TagPostsCallback
    ) {

        // comma separated, lower-cased ids of the categories; null when there are none
        var online: String? = ""
        var idx = 0
        for (item in AdConfig.languages) {
            // The last id gets no trailing comma, so ids EN and FR yield "en,fr".
            online += if (idx < AdConfig.languages.size - 1) {
                "${item.id.lowercase(Locale.getDefault())},"
            } else {
                item.id.lowercase(Locale.getDefault())
            }
            idx += 1
        }
        // With no languages the loop adds nothing, so lang is sent as null rather than an empty
        // string.
        if (online == "") {
            online = null
        }


        val apiClient = ApiClientFactory().create(needsAuth = false)
        // If create returns null, the safe calls skip the request and the listener is never
        // called.
        apiClient?.getPostsByTag(
            token = spUtil!!.getString("JWT_TOKEN"),
            tag = tag,
            postSource = postSource,
            feedType = feedType,
            lang = online
        )
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                // A missing body throws here and is only printed, so the listener gets no call.
                try {
                    postsByTagResponseListener.onSuccess(
                        it.body()!!,
                        (it.raw().priorResponse ?: it.raw()).request.url.toString(),
                        it.raw().receivedResponseAtMillis
                    )
                } catch (e : Exception){
                    e.printStackTrace()
                }
            }, { error ->
                if (error != null) {
                    handleApiError(error)
                }
            })
    }
}
