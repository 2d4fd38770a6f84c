package app.model

import android.util.Log

import app.ads.view.SharedPrefsUtil
import app.api.ApiClientFactory
import app.data.CommentRequest
import app.data.CommentResponse

import o.a.y.a.a.b

class CommentPoster {
    private var spUtil: SharedPrefsUtil? = SharedPrefsUtil.getInstance()

    interface CommentListener {
        fun onSuccess(commentResponse: CommentResponse)
    }

    private fun handleApiError(e: Throwable) {
        // Errors with a null message are not logged.
        e.message?.let {
            Log.e(CommentErrorLog::class.java.simpleName, "handleApiError: $it")
        }
    }

    fun postComment(userId: String?, postId: String, commentType: String, commentValue: String, postCommentResponse : CommentListener) {
        // If no service is returned, no request is made and the listener never fires.
        val observable = ApiClientFactory().getFeedApiService(false)?.addComment(spUtil!!.getString("JWT_TOKEN"), CommentRequest(commentType, postId, commentValue))
        observable?.e(o.a.y.h.a.a_4)?.a(b.a())?.b(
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
