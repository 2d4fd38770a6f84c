/*
 * Lambda-compatible callback fired when an item is liked, with view and position.
 */
package app.listener

import android.view.View

fun interface OnItemLikeListener {
    fun onItemLike(view: View, position: Int)
}
