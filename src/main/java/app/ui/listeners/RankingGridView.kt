/*
 * Builds a scrolling column of tables from RankingRepository.getPointsTable. Each card becomes a
 * title row, bound from a NewsItem that carries the card's sideText, followed by a non-scrolling
 * RecyclerView. That RecyclerView's PlayerRankingAdapter gets one PlayerRankingItem per card item.
 */
package app.ui.listeners

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.content.PlayerRankingItem
import app.content.item.NewsItem
import app.databinding.ItemTableTitleBinding
import app.feed.ui.PlayerRankingAdapter
import app.model.RankingRepository
import live.cricket.scores.app.R

/**
 * The team rankings page: each series' points table from points-table, its title then its teams
 * ranked by points, with their played / won / lost line.
 */
class RankingGridView(context: Context) : NestedScrollView(context) {
    /**
     * A NestedScrollView takes a single child, so every title and row list goes into this one
     * vertical LinearLayout.
     */
    private val tables = LinearLayout(context)

    init {
        tables.orientation = LinearLayout.VERTICAL
        addView(tables, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // The callback clears the column first, so a second answer replaces the tables instead of
        // adding a copy of them.
        RankingRepository.getPointsTable { cards ->
            tables.removeAllViews()
            for (card in cards) {
                val title = DataBindingUtil.inflate<ItemTableTitleBinding>(
                    LayoutInflater.from(context), R.layout.item_table_title, tables, false
                )
                title.setItem(NewsItem(value = card.sideText))
                title.executePendingBindings()
                tables.addView(title.root)
                val rows = RecyclerView(context)
                rows.layoutManager = LinearLayoutManager(context)
                // Scroll gestures go to the outer NestedScrollView rather than to this inner list.
                rows.isNestedScrollingEnabled = false
                rows.adapter = PlayerRankingAdapter(ArrayList(card.items.map {
                    // A missing category, description or value becomes an empty string, and the
                    // fourth field is always empty.
                    PlayerRankingItem(it.category.orEmpty(), it.content?.description.orEmpty(), it.value.orEmpty(), "")
                }))
                tables.addView(rows)
            }
        }
    }
}
