/*
 * Lambda-compatible callback passing a clicked view and its position.
 */
package app.listener

import android.view.View

fun interface OnViewClickListener {

    fun onViewClick(view: View, position: Int)
}
