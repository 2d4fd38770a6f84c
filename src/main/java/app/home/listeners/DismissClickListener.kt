package app.home.listeners

import android.view.View
import androidx.fragment.app.DialogFragment

class DismissClickListener (
    private val fragment: DialogFragment
): View.OnClickListener {

    /**
     * Any click closes the sheet; the clicked view is ignored.
     */
    override fun onClick(v: View?) {
        fragment.dismiss()
    }
}
