/*
 * Click handler that makes one icon in an IconAdapter the single selected one, or clears it on a
 * second tap. The shared AppState.selectedIconIndex holds the selected row. Selecting a new icon
 * first unmarks and refreshes that row, then stores this position. The tapped row is restyled
 * directly rather than rebound, and the change is then reported to
 * SharedPrefsUtil.postActionListener when one is set.
 */
package app.feed.ui

import android.view.View
import app.AppState
import app.content.PostItem
import app.ads.view.SharedPrefsUtil
import live.cricket.scores.app.R

class IconSelectClickListener(
    private val iconItem: PostItem,
    private val adapter: IconAdapter,
    private val position: Int,
    private val holder: IconAdapter.IconViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {

        try {
            if (!iconItem.isSelected) {
                // The old selection is cleared before this position is taken. An index outside
                // adapter.items throws here, and the catch below then skips the rest of the
                // update.
                adapter.items[AppState.selectedIconIndex].isSelected = false
                adapter.notifyItemChanged(AppState.selectedIconIndex)
                AppState.selectedIconIndex = position
                iconItem.isSelected = true
                holder.binding.iconContainer.setBackgroundResource(R.drawable.bg_sticky_bg_selected)
                // Only "solid" icons get a tint on the new background; other types keep the
                // drawable's own colours.
                if (iconItem.type == "solid") {
                    holder.binding.iconContainer.background.setTint(
                        AppState.getIconTint(
                            iconItem.type,
                            iconItem.iconName
                        )
                    )
                }
                holder.binding.selectedIcon.visibility = View.VISIBLE
            } else {
                iconItem.isSelected = false
                holder.binding.iconContainer.setBackgroundResource(R.drawable.bg_sticky_bg_not_selected)
                if (iconItem.type == "solid") {
                    holder.binding.iconContainer.background.setTint(
                        AppState.getIconTint(
                            iconItem.type,
                            iconItem.iconName
                        )
                    )
                }
                holder.binding.selectedIcon.visibility = View.GONE
            }
            // The listener is optional. With none set, the change stays local to the adapter's
            // items.
            SharedPrefsUtil.postActionListener.let {
                it?.onPostUpdated(iconItem)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
