package app.feed.news.core.data.callbacks

/**
 * Told when a full-screen ad opens and closes.
 */
interface AdStateCallback {
    fun onAdOpen()
    fun onAdClose()
}
