/*
 * Lambda-compatible callback passing the view, the position and the item's new checked state.
 */
package app.listener

import android.view.View

fun interface OnItemCheckedListener {
    fun onItemChecked(view: View, position: Int, checked: Boolean)
}
