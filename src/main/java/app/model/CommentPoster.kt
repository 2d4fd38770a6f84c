/*
 * Posts a comment through the API client using the stored JWT token and hands a non-null response
 * to the caller's listener on the main thread. The request runs on the IO scheduler. Failures only
 * reach the log, since the listener has no failure callback.
 */
package app.model

import android.util.Log

import app.ads.view.SharedPrefsUtil
import app.api.ApiClientFactory
import app.data.CommentRequest
import app.data.CommentResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CommentPoster {
    private var spUtil: SharedPrefsUtil? = SharedPrefsUtil.getInstance()

    interface CommentListener {
        fun onSuccess(commentResponse: CommentResponse)
    }

    private fun handleApiError(e: Throwable) {
        e.message?.let {
            Log.e(CommentErrorLog::class.java.simpleName, "handleApiError: $it")
        }
    }

    fun postComment(userId: String?, postId: String, commentType: String, commentValue: String, postCommentResponse : CommentListener) {
        // The request body carries commentType, postId and commentValue. If create(false) returns
        // null, no request is sent and the listener is never called.
        val observable = ApiClientFactory().create(false)?.addComment(spUtil!!.getString("JWT_TOKEN"), CommentRequest(commentType, postId, commentValue))
        // Network work runs on the IO thread, and the result comes back on the Android main thread
        // so listeners can touch views.
        observable?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
                { result ->
                    result?.let {
                        postCommentResponse.onSuccess(it)
                    }
                },
                { error ->
                    error?.let {
                        handleApiError(it)
                    }
                }
        )
    }
}
