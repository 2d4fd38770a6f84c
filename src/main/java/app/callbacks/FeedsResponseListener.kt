/*
 * Appends a further page of video feed cards to FeedsActivity's existing adapter, after saving the
 * previous url and time.
 */
package app.callbacks

import app.content.item.FeedCard
import app.content.item.FeedResponse
import app.model.VideoFeedsRepository
import com.calvetec.newsfeedsdk.activity.FeedsActivity

class FeedsResponseListener(private val activity: FeedsActivity) : VideoFeedsRepository.VideoFeedsCallback {
    override fun onSuccess(getFeedsResponse: FeedResponse, url: String, t: Long) {
        activity.saveState(activity.lastUrl,activity.lastTime)
        activity.lastTime = t
        activity.lastUrl = url
        activity.page ++
        val listItems: ArrayList<FeedCard> = arrayListOf<FeedCard>()
        listItems.addAll(getFeedsResponse.cards)
        // Since page was just incremented, page - 1 is the index of the page received. For
        // example, page 2 becomes 3 and 2 is passed.
        activity.adapter?.updateFeeds(listItems,activity.feedKey,activity.page - 1,activity.lastUrl,activity.lastTime)
    }

}
