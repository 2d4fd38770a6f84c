/*
 * This adapter passes itself to each row's binding as the tab listener, so a tap comes here first.
 * The tap sets selectedInnings on every tab, redraws the strip and then forwards the same view and
 * position to the outer tabClickListener.
 */
package app.feed.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.content.item.NewsItem
import app.databinding.ItemCommentaryTabBinding
import app.listener.OnTabClickListener
import live.cricket.scores.app.R

/**
 * The innings tabs of the commentary (item_commentary_tab). A tap marks the tab selected, then
 * reaches tabClickListener with its position.
 */
class TabAdapter(
    private val tabs: ArrayList<NewsItem>,
    private val tabClickListener: OnTabClickListener
) : RecyclerView.Adapter<TabAdapter.TabViewHolder>(), OnTabClickListener {

    class TabViewHolder(val binding: ItemCommentaryTabBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder =
        TabViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.item_commentary_tab, parent, false
            )
        )

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        holder.binding.setSelectedTab(tabs[position])
        holder.binding.setPosition(position)
        /**
         * The binding gets this adapter rather than tabClickListener, so the selection is updated
         * before the outer listener hears of it.
         */
        holder.binding.setTabListener(this)
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = tabs.size

    override fun onTabClicked(v: View, position: Int) {
        // Only the tapped tab ends up true: a tap on position 1 of three tabs gives false, true,
        // false, and an out-of-range position clears all of them.
        tabs.forEachIndexed { index, tab -> tab.selectedInnings = index == position }
        // Every row is redrawn because the previously selected index is not kept.
        notifyDataSetChanged()
        // The call is forwarded last, so the outer listener already sees the new selection.
        tabClickListener.onTabClicked(v, position)
    }
}
