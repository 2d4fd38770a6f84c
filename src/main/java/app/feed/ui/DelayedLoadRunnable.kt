/*
 * Runnable that later asks TabsAdapter to load the tab after position; type 0 picks
 * AppState.TYPE_A, any other value picks TYPE_B.
 */
package app.feed.ui

import android.content.Context
import app.AppState

class DelayedLoadRunnable(
    private val adapter: TabsAdapter,
    private val context: Context,
    private val position: Int,
    private val type: Int
) :
    Runnable {
    override fun run() {
        adapter.loadTab(context, position + 1, if (type == 0) AppState.TYPE_A else AppState.TYPE_B, type)
    }
}
