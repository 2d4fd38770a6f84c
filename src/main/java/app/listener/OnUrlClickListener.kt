/*
 * Callback receiving a clicked URL string; a plain interface, so implement it with an object.
 */
package app.listener

interface OnUrlClickListener {
    fun onUrlClick(url: String)
}
