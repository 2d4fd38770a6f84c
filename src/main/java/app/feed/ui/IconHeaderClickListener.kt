/*
 * Toggles a settings header between collapsed and expanded. It flips the PostItem's isSelected
 * flag, hides or shows the details view, swaps the arrow icon and reports the new state to the
 * adapter.
 */
package app.feed.ui

import android.os.Handler
import android.os.Looper
import android.view.View
import app.content.PostItem
import live.cricket.scores.app.R

class IconHeaderClickListener(
    val holder: SettingsHeaderAdapter.HeaderViewHolder,
    val iconHeader: PostItem,
    val owner: SettingsHeaderAdapter,
    val nameInSmall: String
) : View.OnClickListener {

    override fun onClick(view: View) {
        try {
            // The row stays disabled until ReEnableRunnable runs one second later, so a second tap
            // in that time is ignored and cannot toggle twice.
            holder.itemView.isEnabled = false

            if (!iconHeader.isSelected) {
                iconHeader.isSelected = true
                holder.binding.detailsView.visibility = View.GONE
                holder.binding.expandIcon.setImageResource(R.drawable.ic_settings_collapsed)
                owner.onHeaderToggled(nameInSmall, true)
            } else {
                iconHeader.isSelected = false
                holder.binding.detailsView.visibility = View.VISIBLE
                holder.binding.expandIcon.setImageResource(R.drawable.ic_settings_expand)
                owner.onHeaderToggled(nameInSmall, false)
            }

            Handler(Looper.getMainLooper()).postDelayed(ReEnableRunnable(holder), 1000L)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
