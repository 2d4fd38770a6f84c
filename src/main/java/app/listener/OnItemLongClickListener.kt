/*
 * Lambda-compatible long-press callback; returns Unit, so unlike View.OnLongClickListener it
 * cannot consume the event.
 */
package app.listener

import android.view.View

fun interface OnItemLongClickListener {
    fun onItemLongClick(view: View, position: Int)
}
