package app.feed.ui

import app.listener.OnCompleteCallback
import app.model.CommentErrorLog

/**
 * Set while a coin opened from a list shows its details: when they close, the coin's row shows the
 * watchlist as it is now.
 */
class CoinRefreshListener(
    private val owner: CoinAdapter,
    private val holder: CoinAdapter.CoinRowHolder
) : OnCompleteCallback {
    override fun onComplete() {
        owner.watchlist = CommentErrorLog().watchlistString
        if (holder.bindingAdapterPosition != -1) owner.notifyItemChanged(holder.bindingAdapterPosition)
    }
}
