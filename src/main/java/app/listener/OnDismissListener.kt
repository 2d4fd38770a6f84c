/*
 * Lambda-compatible, argument-free callback invoked when something is dismissed.
 */
package app.listener

fun interface OnDismissListener {

    fun onDismiss()
}
