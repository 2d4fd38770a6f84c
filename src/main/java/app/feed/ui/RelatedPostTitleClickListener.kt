/*
 * Sends a tap on an InterestAdapter row to the adapter's listener as a header click with the row
 * view, if a listener is set.
 */
package app.feed.ui

import android.view.View

class RelatedPostTitleClickListener(
    private val adapter: InterestAdapter,
    private val holder: InterestAdapter.InterestViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        adapter.listener?.onHeaderClick(holder.itemView)
    }
}
