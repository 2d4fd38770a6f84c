/*
 * When the explore feed loads, records the source url and timestamp in the shared api config and
 * caches the cards under "explore" in the shared cards map. It then hides the progress bar and
 * binds the recycler view to a new adapter over a fresh list of the same cards.
 */
package app.ui.listeners

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.AppState
import app.data.explore.ExploreData
import app.feed.ui.FeedCardAdapter
import app.model.ExploreApi
import com.calvetec.newsfeedsdk.customview.ExploreFeed

/**
 * Caches the loaded explore cards and shows them in the explore feed.
 */
class ExploreLoadCallback(private val exploreFeed: ExploreFeed) : ExploreApi.ExploreCallback {
    override fun onSuccess(exploreResponseModel: ExploreData, url: String, timestamp: Long) {

        val apiConfig = AppState.apiConfig
        apiConfig.api_uri = url
        apiConfig.timestamp = timestamp

        AppState.cardsMap["explore"] = exploreResponseModel.cards as ArrayList

        exploreFeed.progressBar?.visibility = View.GONE
        // A new list is created on each load, so the cards from an earlier load are replaced, not
        // appended to. The adapter holds this list, not the cached one.
        exploreFeed.cards = ArrayList()
        exploreFeed.cards.addAll(exploreResponseModel.cards)
        exploreFeed.exploreAdapter = FeedCardAdapter(
            exploreFeed.cards,
            null,
            "explore",
            null,
            null
        )
        exploreFeed.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = exploreFeed.exploreAdapter
        }

    }

}
