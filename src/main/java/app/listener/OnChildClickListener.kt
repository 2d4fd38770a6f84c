/*
 * Lambda-compatible callback reporting a clicked child view and its position.
 */
package app.listener

import android.view.View

fun interface OnChildClickListener {
    fun onChildClick(view: View, position: Int)
}
