/*
 * Argument-free empty-state callback; declared without fun, so Kotlin lambdas cannot implement it.
 */
package app.listener

interface OnEmptyListener {
    fun onEmpty()
}
