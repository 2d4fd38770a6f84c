package app.ads.view

import android.view.View

/**
 * The feed views that have been put on screen, by name.
 */
object ViewTracker {
    val views = HashMap<String, View>()

    fun track(view: View, name: String) {
        views[name] = view
    }
}
