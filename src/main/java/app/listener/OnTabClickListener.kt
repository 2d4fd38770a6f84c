/*
 * Lambda-compatible callback reporting which tab was clicked, with its view and position.
 */
package app.listener

import android.view.View

fun interface OnTabClickListener {

    fun onTabClicked(v: View, position: Int)
}
