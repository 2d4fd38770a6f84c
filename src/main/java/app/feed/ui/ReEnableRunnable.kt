package app.feed.ui

/**
 * Runs after the delay; the holder may already show another row, and that row's view is enabled.
 */
class ReEnableRunnable(val holder: SettingsHeaderAdapter.HeaderViewHolder) : Runnable {

    override fun run() {
        holder.itemView.isEnabled = true
    }
}
