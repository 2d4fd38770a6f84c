/*
 * Binds each ScoreRow of a batting or bowling table to one data-bound row. The list is read
 * directly on every call, so a caller that changes it must notify the adapter.
 */
package app.feed.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemPlayerCommentaryBinding
import live.cricket.scores.app.R
import sdk.cricket.core.model.ScoreRow

/**
 * Rows of the commentary's batting or bowling table: a player and five figures
 * (item_player_commentary).
 */
class BallAdapter(private val scoreTableList: ArrayList<ScoreRow?>) :
    RecyclerView.Adapter<BallAdapter.ScoreRowViewHolder>() {

    /**
     * The holder keeps the generated binding so each bind sets the row through it, with no view
     * lookups.
     */
    class ScoreRowViewHolder(val binding: ItemPlayerCommentaryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScoreRowViewHolder =
        ScoreRowViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.item_player_commentary, parent, false
            )
        )

    override fun onBindViewHolder(holder: ScoreRowViewHolder, position: Int) {
        /**
         * A null row is handed to the binding unchanged; executePendingBindings applies it now
         * rather than on the next frame, so a recycled row never shows the previous player's
         * figures.
         */
        holder.binding.setItem(scoreTableList[position])
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = scoreTableList.size
}
