/*
 * Opens the given post from the feed page when its view is clicked, passing inPlace and the post's
 * native flag.
 */
package app.callbacks

import android.view.View
import app.content.post.NewsFeedPost
import com.calvetec.newsfeedsdk.activity.NewsFeedPageActivity

class NewsFeedImageClickListener(
    private val activity: NewsFeedPageActivity,
    private val post: NewsFeedPost,
    private val inPlace: Boolean
) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.openPost(post.post_id, inPlace, post.isNative)
    }
}
