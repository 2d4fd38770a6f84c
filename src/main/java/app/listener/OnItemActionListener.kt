/*
 * Two callbacks, one for an item's action and one for its dismissal, each with view and position.
 */
package app.listener

import android.view.View

interface OnItemActionListener {
    fun onItemAction(view: View, position: Int)
    fun onItemDismiss(view: View, position: Int)
}
