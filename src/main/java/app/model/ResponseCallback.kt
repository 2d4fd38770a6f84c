/*
 * Callback that receives a CommentCallbackResponse when a call succeeds.
 */
package app.model

import app.data.CommentCallbackResponse

internal interface ResponseCallback {
    fun onSuccess(response: CommentCallbackResponse)
}
