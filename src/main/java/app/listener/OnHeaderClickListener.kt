/*
 * Lambda-compatible callback for a header click, passing only the clicked view.
 */
package app.listener

import android.view.View

fun interface OnHeaderClickListener {
    fun onHeaderClick(view: View)
}
