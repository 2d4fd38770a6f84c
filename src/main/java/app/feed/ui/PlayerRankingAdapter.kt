/*
 * Each ranking entry is bound to its own inflated data-binding row together with its index in
 * items, so the layout can show the rank from list order alone.
 */
package app.feed.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.content.PlayerRankingItem
import app.databinding.ItemPlayerRankingBinding
import live.cricket.scores.app.R

/**
 * Rows of one ranking table (item_player_ranking), ranked by their order in items.
 */
class PlayerRankingAdapter(private val items: ArrayList<PlayerRankingItem>) :
    RecyclerView.Adapter<PlayerRankingAdapter.RankingViewHolder>() {

    inner class RankingViewHolder(val binding: ItemPlayerRankingBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankingViewHolder {
        return RankingViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.item_player_ranking, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RankingViewHolder, position: Int) {
        holder.binding.setItem(items[position])
        // The position is zero-based: the first entry gets 0, and any number shown from 1 is left
        // to the layout.
        holder.binding.setPosition(position)
        // This applies the item and position at once, so a recycled row does not show the previous
        // entry for a frame.
        holder.binding.executePendingBindings()
    }

    /**
     * The count reads items live, so a list changed after construction shows only after a notify
     * call.
     */
    override fun getItemCount(): Int = items.size
}
