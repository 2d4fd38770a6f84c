package app.listener

/**
 * pageId is a Long passed alongside position, and the interface is lambda-compatible.
 */
fun interface OnPageChangedListener {

    fun onPageChanged(position: Int, pageId: Long)
}
