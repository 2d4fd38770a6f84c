package app.alerts

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Search icon of the coin picker: puts the cursor in the search field and opens the keyboard.
 */
class SearchIconClickListener(private val fragment: AlertFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.binding.searchText.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(fragment.binding.searchText, InputMethodManager.SHOW_IMPLICIT)
    }
}
