/*
 * Appends a page of reels to ReelsActivity. It saves the previous url and time, advances page,
 * filters and retypes the cards, then adds them to both the cached reels list and the adapter.
 */
package app.callbacks

import app.AppState
import app.content.item.FeedCard
import app.content.item.FeedResponse
import app.model.VideoFeedsRepository
import com.calvetec.newsfeedsdk.activity.ReelsActivity
import java.util.Locale

class ReelsFeedListener(private val activity: ReelsActivity) : VideoFeedsRepository.VideoFeedsCallback {
    override fun onSuccess(getFeedsResponse: FeedResponse, url: String, t: Long) {
        activity.saveState(activity.lastUrl,activity.lastTime)
        activity.lastTime = t
        activity.lastUrl = url
        activity.page ++
        val cards = arrayListOf<FeedCard>()
        for (card in getFeedsResponse.cards){
            // Reels keep only non-YouTube items whose first media is not a jpg image
            if (card.items[0].platform != "youtube" && card.items[0].content?.mediaList?.getOrNull(0)?.endsWith("jpg") == false) {
                card.cardType = AppState.MediaType.MEDIA_VIDEO_BIG.toString().lowercase(Locale.getDefault())
                cards.add(card)
            }
        }
        // Nothing is cached if cardsMap holds no reels list yet.
        AppState.cardsMap["reels"]?.addAll(cards)
        activity.adapter?.run {
            val startFrom = items.size
            items.addAll(cards)
            pageIndex = activity.page - 1
            // Only the new range is announced. For example, 10 existing items plus 4 kept cards
            // notifies positions 10 to 13.
            notifyItemRangeInserted(startFrom, items.size - startFrom)
        }
    }

}
