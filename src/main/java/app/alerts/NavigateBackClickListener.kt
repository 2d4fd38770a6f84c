package app.alerts

import android.view.View

/**
 * Back arrow of the coin picker: leaves it with no coin chosen.
 */
class NavigateBackClickListener(private val fragment: AlertFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.finishSelection()
    }
}
