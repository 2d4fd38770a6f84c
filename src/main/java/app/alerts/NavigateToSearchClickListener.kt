/*
 * Opens the coin picker in place of the current screen and puts the swap on the back stack, so
 * back returns.
 */
package app.alerts

import android.view.View
import live.cricket.scores.app.R

class NavigateToSearchClickListener(private val owner: CryptoAlertFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        owner.parentFragmentManager.beginTransaction()
            .replace(R.id.baseFragment, AlertFragment().apply { searchQuery = "" }).addToBackStack(null).commit()
    }
}
