/*
 * Requests the next page of reels when the endless scroll listener asks for more, and hands the
 * results to ReelsFeedListener.
 */
package app.callbacks

import androidx.recyclerview.widget.LinearLayoutManager
import app.AdConfig
import app.AppState
import app.ads.view.EndlessScrollListener
import app.model.VideoFeedsRepository
import com.calvetec.newsfeedsdk.activity.ReelsActivity

class ReelsScrollListener(private val activity: ReelsActivity, manager: LinearLayoutManager) : EndlessScrollListener(manager){
    override fun onHide() {}

    override fun onShow() {}

    override fun onLoadMore(page: Int) {
        // Append more items to the list
        val api = VideoFeedsRepository()
        // An empty keyword is sent as null.
        val keyword = if (AppState.keyword != "") AppState.keyword else null
        // The country falls back to "in" when AdConfig.countryCode is null. The page number comes
        // from activity.page, which ReelsFeedListener increments after each success.
        api.getVideoFeeds(
            AdConfig.baseUrl,
            AdConfig.countryCode ?: "in",
            AppState.feedType,
            keyword,
            activity.page,
            activity.cursor,
            true,
            true,
            ReelsFeedListener(activity)
        )
    }
}
