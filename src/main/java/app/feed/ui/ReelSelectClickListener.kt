package app.feed.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ReelSelectClickListener(
    private val adapter: InterestTileAdapter,
    private val holder: InterestTileAdapter.InterestViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Position is read at click time, so the row moves since binding are respected; a row
        // being removed or rebound has none and the tap is dropped.
        if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
        adapter.interests[holder.bindingAdapterPosition].userSelected =
            !adapter.interests[holder.bindingAdapterPosition].userSelected
        adapter.notifyItemChanged(holder.bindingAdapterPosition)
    }
}
