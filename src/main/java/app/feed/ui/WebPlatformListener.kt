/*
 * Receives, through a single callback, the name of the web platform that was selected.
 */
package app.feed.ui

interface WebPlatformListener {
    fun onPlatformSelected(platform: String)
}
