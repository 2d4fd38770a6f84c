/*
 * Two callbacks reporting whether comment entry ended with posted text or with a cancel.
 */
package app.listener

interface OnCommentListener {
    fun onCommentPosted(comment: String)
    fun onCommentCancelled()
}
