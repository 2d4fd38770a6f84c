/*
 * Notified once a native ad view is in its container and visible.
 */
package app.ads

interface OnShownListener {
    fun onShown()
}
