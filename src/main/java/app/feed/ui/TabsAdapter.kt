package app.feed.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.content.item.NewsItem
import app.databinding.TabBinding
import app.listener.OnTabClickListener
import live.cricket.scores.app.R

/**
 * A strip of tabs (cricket home, the cricket PWA tabs, crypto pages, the covid tracker card). A
 * tab's label is its value, else its category; a tap goes to listener, which decides what the
 * tab shows and selects it (selectTab / setSelectedPosition).
 */
class TabsAdapter(
    var items: List<NewsItem>,
    var listener: OnTabClickListener?,
    var type: String = "cricket",
    defaultTab: Int = 0
) : RecyclerView.Adapter<TabsAdapter.TabViewHolder>() {

    /** The selected tab; selectedPosition is the same value, -1 when none is. */
    var selectedTab: Int = defaultTab
        private set
    val selectedPosition: Int get() = selectedTab

    /** From this tab on, a pager moving right keeps the next tab in view (CricketView). */
    val halfwayIndex: Int get() = itemCount / 2

    private var recyclerView: RecyclerView? = null

    inner class TabViewHolder(val binding: TabBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        val layout = when (type) {
            "crypto" -> R.layout.item_crypto_tab
            "crypto_learn" -> R.layout.item_crypto_learn_tab
            else -> R.layout.item_cricket_tab
        }
        return TabViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layout, parent, false))
    }

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        val item = items[position]
        holder.binding.setSelectedTab(
            item.copy(value = item.value ?: item.category, selected = position == selectedTab)
        )
        holder.binding.setTabListener(listener)
        holder.binding.setPosition(position)
        holder.binding.executePendingBindings()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    /** Marks position as the selected tab (-1: none) and redraws the old and the new one. */
    fun selectTab(position: Int) {
        val previous = selectedTab
        selectedTab = position
        if (previous in 0 until itemCount) notifyItemChanged(previous)
        if (position in 0 until itemCount) notifyItemChanged(position)
    }

    fun setSelectedPosition(position: Int) = selectTab(position)

    /**
     * Opens the tab at position as if it were tapped (DelayedLoadRunnable loads the next one this
     * way); nothing past the last tab. The page behind the tab knows its own feed type, so type
     * and rawType change nothing here.
     */
    fun loadTab(context: Context, position: Int, type: String, rawType: Int) {
        if (position !in 0 until itemCount) return
        val view = recyclerView?.findViewHolderForAdapterPosition(position)?.itemView ?: View(context)
        listener?.onTabClicked(view, position)
    }
}
