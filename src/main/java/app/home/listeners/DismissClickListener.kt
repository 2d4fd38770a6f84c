package app.home.listeners

import android.view.View

class DismissClickListener (
    private val fragment: SheetFragment
): View.OnClickListener {

    /**
     * Any click closes the sheet; the clicked view is ignored.
     */
    override fun onClick(v: View?) {
        fragment.dismiss()
    }
}
