/*
 * Handles a successful tag-posts load for FeedsActivity by replacing the list with a new
 * FeedCardAdapter over the returned cards. It passes the previous url and time to saveState before
 * storing the new ones. It also caches the cards in AppState.cardsMap under feedKey and switches
 * between the list and the empty view.
 */
package app.callbacks

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.AppState
import app.content.item.FeedCard
import app.content.item.FeedResponse
import app.feed.ui.FeedCardAdapter
import app.model.TagPostsApi
import com.calvetec.newsfeedsdk.activity.FeedsActivity

class FeedsLoadListener(private val activity: FeedsActivity) : TagPostsApi.TagPostsCallback {
    override fun onSuccess(getFeedsResponse: FeedResponse, url: String, t: Long) {
        // This saves the old lastUrl and lastTime, so it must come before the two assignments
        // below or it would save the values just received.
        activity.saveState(activity.lastUrl,activity.lastTime)
        activity.lastTime = t
        activity.lastUrl = url
        activity.binding?.emptyLayout?.visibility = View.GONE
        activity.layoutManager = LinearLayoutManager(activity)
        activity.adapter = FeedCardAdapter(
            getFeedsResponse.cards,null,activity.feedKey,null, activity.region
        )
        activity.binding?.recyclerView?.run {
            layoutManager = activity.layoutManager
            adapter = activity.adapter
        }
        AppState.cardsMap[activity.feedKey] = getFeedsResponse.cards as ArrayList<FeedCard>
        // With zero cards the list is hidden and emptyView is shown in its place.
        if (getFeedsResponse.cards.isEmpty()){
            activity.binding!!.recyclerView.visibility = View.GONE
            activity.binding!!.emptyView.visibility = View.VISIBLE
        }else{
            activity.binding!!.recyclerView.visibility = View.VISIBLE
            activity.binding!!.emptyView.visibility = View.GONE
        }
    }

}
