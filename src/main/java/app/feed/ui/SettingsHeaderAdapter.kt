/*
 * Each header row shows whether its section is open from a flag stored in SharedPrefsUtil. The key
 * is COLLAPSED plus the lowercased header name. Every bind reads that flag into the header's
 * isSelected, which here means collapsed. It then hides or shows the section's icon list and picks
 * the matching arrow. The row's IconHeaderClickListener is given the holder, header, this adapter
 * and the key, and onHeaderToggled writes the new state back under the same key.
 */
package app.feed.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.view.SharedPrefsUtil
import app.content.PostItem
import live.cricket.scores.app.R

/**
 * The settings' sections: a header (headers[i], its name in iconName) that opens and closes the
 * icon choices under it (sections[i]). A section stays as the user left it.
 */
class SettingsHeaderAdapter(
    private val headers: List<PostItem>,
    private val sections: List<IconAdapter>
) : RecyclerView.Adapter<SettingsHeaderAdapter.HeaderViewHolder>() {

    /** View binding of layout/item_settings_header. */
    class HeaderBinding(val root: View) {
        /**
         * The views are looked up once per inflated row, since HeaderBinding is only built in
         * onCreateViewHolder.
         */
        val titleText: TextView = root.findViewById(R.id.titleText)
        val expandIcon: ImageView = root.findViewById(R.id.expandIcon)
        val detailsView: RecyclerView = root.findViewById(R.id.detailsView)
    }

    class HeaderViewHolder(val binding: HeaderBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = headers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = HeaderViewHolder(
        HeaderBinding(LayoutInflater.from(parent.context).inflate(R.layout.item_settings_header, parent, false))
    )

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        val header = headers[position]
        // The key ignores case, so "Sports" and "sports" share the stored flag
        // settings_collapsed_sports.
        val nameInSmall = header.iconName.lowercase()
        // With no prefs instance or no stored value the flag is false, so a section starts
        // expanded.
        header.isSelected = SharedPrefsUtil.getInstance()?.getBoolean(COLLAPSED + nameInSmall) ?: false
        holder.binding.titleText.text = header.iconName
        holder.binding.detailsView.layoutManager =
            LinearLayoutManager(holder.itemView.context, RecyclerView.HORIZONTAL, false)
        // Headers and sections pair by index, so sections needs at least as many entries as
        // headers or this throws.
        holder.binding.detailsView.adapter = sections[position]
        // A true flag (collapsed) hides the list with GONE, so it takes no space.
        holder.binding.detailsView.visibility = if (header.isSelected) View.GONE else View.VISIBLE
        holder.binding.expandIcon.setImageResource(
            if (header.isSelected) R.drawable.ic_settings_collapsed else R.drawable.ic_settings_expand
        )
        // A new listener on each bind captures this row's holder and header, not those of the row
        // it was recycled from.
        holder.itemView.setOnClickListener(IconHeaderClickListener(holder, header, this, nameInSmall))
    }

    /** Keeps whether the section is collapsed. */
    fun onHeaderToggled(nameInSmall: String, collapsed: Boolean) {
        // With no prefs instance nothing is stored, and the section shows expanded again on its
        // next bind.
        SharedPrefsUtil.getInstance()?.putBoolean(COLLAPSED + nameInSmall, collapsed)
    }

    companion object {
        private const val COLLAPSED = "settings_collapsed_"
    }
}
