/*
 * Share-button handler that passes the post id, caption, first media entry (or empty text when
 * there is none) and link to the adapter's listener, with true marking a share press.
 */
package app.feed.ui

import android.view.View
import app.content.post.NewsFeedPost

class RelatedPostShareClickListener(
    private val adapter: RelatedPostsAdapter,
    private val post: NewsFeedPost,
    private val url: String
) : View.OnClickListener {

    override fun onClick(v: View) {
        adapter.listener.onShareCompleted(
            post.post_id,
            post.content.caption,
            post.content.media_list.firstOrNull() ?: "",
            true,
            url
        )
    }
}
