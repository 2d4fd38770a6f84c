/*
 * Tap handler that flips one language's isSelected flag and redraws that row, so any number of
 * languages can be selected.
 */
package app.feed.ui

import android.view.View

class SelectToggleClickListener(
    private val adapter: LanguageAdapter,
    private val holder: LanguageAdapter.LanguageViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        // bindingAdapterPosition is read at tap time, so a row moved since binding still toggles
        // the right language.
        adapter.languages[holder.bindingAdapterPosition].isSelected =
            !adapter.languages[holder.bindingAdapterPosition].isSelected
        adapter.notifyItemChanged(holder.bindingAdapterPosition)
    }
}
