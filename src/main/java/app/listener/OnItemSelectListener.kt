/*
 * Lambda-compatible callback for an item selection, passing view and position.
 */
package app.listener

import android.view.View

fun interface OnItemSelectListener {
    fun onItemSelected(view: View, position: Int)
}
