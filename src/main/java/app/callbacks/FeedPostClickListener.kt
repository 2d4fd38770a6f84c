/*
 * Click handler that opens a feed post through the activity with its id, native flag and the
 * inPlace choice.
 */
package app.callbacks

import android.view.View
import app.content.post.NewsFeedPost
import com.calvetec.newsfeedsdk.activity.NewsFeedPageActivity

class FeedPostClickListener(
    private val activity: NewsFeedPageActivity,
    private val post: NewsFeedPost?,
    private val inPlace: Boolean
) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.openPost(post!!.post_id, inPlace, post.isNative)
    }
}
