/*
 * Shows NewsItem entries as data-bound language rows through ItemFeedLanguageBinding. Each row
 * gets an ItemViewClickListener that holds this adapter and the row's holder.
 */
package app.feed.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.content.item.NewsItem
import app.databinding.ItemFeedLanguageBinding
import app.listener.OnFooterClickListener
import live.cricket.scores.app.R

class FeedLanguageAdapter(
    var items: List<NewsItem>,
    var listener: OnFooterClickListener?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class FeedLanguageViewHolder(val binding: ItemFeedLanguageBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemFeedLanguageBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_feed_language,
            parent,
            false
        )
        return FeedLanguageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns a FeedLanguageViewHolder.
        val viewHolder = holder as FeedLanguageViewHolder
        viewHolder.binding.setItem(items[position])
        // Each bind sets a new listener, which replaces the one from the row's earlier item when a
        // holder is recycled.
        viewHolder.itemView.setOnClickListener(ItemViewClickListener(this, viewHolder))
    }

    override fun getItemCount(): Int {
        return items.size;
    }
}
