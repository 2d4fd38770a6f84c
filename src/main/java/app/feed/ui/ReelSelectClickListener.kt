package app.feed.ui

import android.view.View

class ReelSelectClickListener(
    private val adapter: InterestAdapter2,
    private val holder: InterestAdapter2.InterestViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Position is read at click time, so the row moves since binding are respected.
        adapter.interests[holder.bindingAdapterPosition].userSelected =
            !adapter.interests[holder.bindingAdapterPosition].userSelected
        adapter.notifyItemChanged(holder.bindingAdapterPosition)
    }
}
