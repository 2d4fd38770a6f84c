/*
 * Shows each PostItem as an icon tile and picks a click listener for it. Binding fills the
 * data-bound layout, then sets the icon image from ICONS by iconName. The multiSelect flag passed
 * at construction chooses the click listener for every row.
 */
package app.feed.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.content.PostItem
import app.databinding.ItemSearchStickyIconBinding
import live.cricket.scores.app.R

/**
 * The icon choices of one settings section: one of them (IconSelectClickListener) or, with
 * multiSelect, any of them (IconToggleClickListener).
 */
class IconAdapter(
    val items: List<PostItem>,
    private val multiSelect: Boolean
) : RecyclerView.Adapter<IconAdapter.IconViewHolder>() {

    class IconViewHolder(val binding: ItemSearchStickyIconBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = IconViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_search_sticky_icon, parent, false)
    )

    override fun onBindViewHolder(holder: IconViewHolder, position: Int) {
        val item = items[position]
        holder.binding.item = item
        // Runs the pending bindings now rather than on the next frame, so a recycled holder shows
        // the new item at once.
        holder.binding.executePendingBindings()
        // An iconName not in ICONS falls back to the search icon: "podcasts" gives
        // ic_platform_podcast, while "music" gives ic_search.
        holder.binding.iconImage.setImageResource(ICONS[item.iconName] ?: R.drawable.ic_search)
        // Each bind sets a new listener, replacing the one left on a recycled holder.
        holder.binding.iconContainer.setOnClickListener(
            if (multiSelect) IconToggleClickListener(item, holder)
            else IconSelectClickListener(item, this, position, holder)
        )
    }

    companion object {
        /** The art of the search bar's shortcuts by name. */
        private val ICONS = mapOf(
            "search" to R.drawable.ic_search,
            "videos" to R.drawable.ic_platform_video,
            "podcasts" to R.drawable.ic_platform_podcast,
            "news" to R.drawable.ic_platform_new_post
        )
    }
}
