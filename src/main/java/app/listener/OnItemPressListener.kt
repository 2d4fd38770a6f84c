/*
 * Lambda-compatible callback for an item press, passing view and position.
 */
package app.listener

import android.view.View

fun interface OnItemPressListener {
    fun onItemPress(view: View, position: Int)
}
