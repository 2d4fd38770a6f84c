/*
 * Lambda-compatible callback for a footer click, passing only the clicked view.
 */
package app.listener

import android.view.View

fun interface OnFooterClickListener {
    fun onFooterClick(view: View)
}
