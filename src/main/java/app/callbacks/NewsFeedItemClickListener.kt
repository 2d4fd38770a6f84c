/*
 * Opens the tapped feed post through NewsFeedPageActivity.openPost, passing its id, the inPlace
 * flag fixed at construction and whether the post is native.
 */
package app.callbacks

import android.view.View
import app.content.post.NewsFeedPost
import com.calvetec.newsfeedsdk.activity.NewsFeedPageActivity

class NewsFeedItemClickListener(
    private val newsFeedActivity: NewsFeedPageActivity,
    private val feedItem: NewsFeedPost,
    private val inPlace: Boolean
) : View.OnClickListener {
    override fun onClick(v: View) {
        newsFeedActivity.openPost(feedItem.post_id, inPlace, feedItem.isNative)
    }
}
