package app.feed.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.content.item.NewsItem

/**
 * The items of one card in a list of their own (hashtags, trending posts, accounts, videos, a
 * category's posts and its categories). Each row binding takes the item, the card's listener and
 * the row's position (variables 7, 9 and 12).
 */
class CardItemsAdapter(
    var items: List<NewsItem>,
    private val layoutId: Int,
    private val listener: Any?
) : RecyclerView.Adapter<CardItemsAdapter.ItemViewHolder>() {

    inner class ItemViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.binding.setVariable(7, items[position])
        holder.binding.setVariable(9, listener)
        holder.binding.setVariable(12, position)
        holder.binding.executePendingBindings()
    }
}
