/*
 * Lambda-compatible callback for opening an item's menu, with view and position.
 */
package app.listener

import android.view.View

fun interface OnItemMenuListener {
    fun onItemMenu(view: View, position: Int)
}
