/*
 * Lambda-compatible, argument-free callback signalling that something was triggered.
 */
package app.listener

fun interface OnTriggerListener {
    fun onTrigger()
}
