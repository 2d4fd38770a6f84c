/*
 * Forwards clicks to the sheet fragment's listener, doing nothing when it is null.
 */
package app.home.listeners

import android.view.View

class SheetActionClickListener (
    private val fragment: SheetFragment
): View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.listener?.onActionClick()
    }
}
