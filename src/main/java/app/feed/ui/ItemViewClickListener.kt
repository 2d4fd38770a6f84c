/*
 * Forwards a row tap to FeedLanguageAdapter's listener as a footer click with the row view; the
 * tap is ignored when no listener is set.
 */
package app.feed.ui

import android.view.View

class ItemViewClickListener(
    private val adapter: FeedLanguageAdapter,
    private val holder: FeedLanguageAdapter.FeedLanguageViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        adapter.listener?.onFooterClick(holder.itemView)
    }
}
