/*
 * Lambda-compatible, argument-free callback signalling that an operation has finished.
 */
package app.listener

fun interface OnCompleteCallback {
    fun onComplete()
}
