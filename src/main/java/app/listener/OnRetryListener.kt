/*
 * Argument-free retry callback; declared without fun, so Kotlin lambdas cannot implement it.
 */
package app.listener

interface OnRetryListener {
    fun onRetry()
}
