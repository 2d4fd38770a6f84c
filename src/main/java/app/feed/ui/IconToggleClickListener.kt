/*
 * Click handler that toggles one icon's selected flag independently of the others, so several
 * icons can be selected at once. It restyles the row's background and check mark in place, then
 * reports the item through onPostSelected on SharedPrefsUtil.postActionListener, if one is set.
 */
package app.feed.ui

import android.view.View
import app.content.PostItem
import app.ads.view.SharedPrefsUtil
import live.cricket.scores.app.R

class IconToggleClickListener(
    private val iconItem: PostItem,
    private val holder: IconAdapter.IconViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        try {
            if (!iconItem.isSelected) {
                iconItem.isSelected = true
                holder.binding.iconContainer.setBackgroundResource(R.drawable.bg_sticky_icon_selected)
                holder.binding.selectedIcon.visibility = View.VISIBLE
                iconItem.isSelected = true
                holder.binding.iconContainer.setBackgroundResource(R.drawable.bg_sticky_icon_selected)
                holder.binding.selectedIcon.visibility = View.VISIBLE
            } else {
                // A second tap reverses the selection and hides the check mark.
                iconItem.isSelected = false
                holder.binding.iconContainer.setBackgroundResource(R.drawable.bg_sticky_icon_not_selected)
                holder.binding.selectedIcon.visibility = View.GONE
            }
            // This runs after either branch, so the listener sees both selections and deselections
            // and must read isSelected to tell them apart.
            SharedPrefsUtil.postActionListener.let {
                it?.onPostSelected(iconItem)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
