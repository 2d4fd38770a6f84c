package app.feed.ui

/**
 * Deferred task that clears TabsAdapter's selection by setting position -1.
 */
class ResetPositionRunnable(private val adapter: TabsAdapter) : Runnable {

    override fun run() {
        adapter.setSelectedPosition(-1)
    }
}
