package app.listener

/**
 * duration, the ended video's length, comes with its position; the interface is lambda-compatible.
 */
fun interface OnPageChangedListener {

    fun onPageChanged(position: Int, duration: Long)
}
