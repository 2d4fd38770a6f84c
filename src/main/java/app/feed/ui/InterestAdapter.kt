/*
 * Shows NewsItem entries in a RecyclerView, one data-bound row per item. It gives each row a
 * RelatedPostTitleClickListener built from this adapter and that row's holder.
 */
package app.feed.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.content.item.NewsItem
import app.databinding.ItemBinding
import app.listener.OnHeaderClickListener
import live.cricket.scores.app.R

class InterestAdapter(private var interestList: List<NewsItem>, var listener: OnHeaderClickListener?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    inner class InterestViewHolder(val binding: ItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return interestList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return InterestViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_feed_interest,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only InterestViewHolder, whatever the
        // view type.
        val viewHolder = holder as InterestViewHolder
        viewHolder.binding.item = interestList.get(position)
        // A new listener is set on each bind, so a recycled row drops the listener of the item it
        // showed before.
        holder.itemView.setOnClickListener(
            RelatedPostTitleClickListener(
                this,
                viewHolder
            )
        )

    }
}
