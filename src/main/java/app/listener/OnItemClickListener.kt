/*
 * Lambda-compatible callback reporting a clicked view and its list position.
 */
package app.listener

import android.view.View

fun interface OnItemClickListener {
    fun onItemClick(view: View, position: Int)
}
