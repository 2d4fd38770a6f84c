/*
 * Row tap handler that reports the post's id and native flag to the RelatedPostsAdapter's listener
 * through onShareSelected.
 */
package app.feed.ui

import android.view.View
import app.content.post.NewsFeedPost

class RelatedPostClickListener(
    private val adapter: RelatedPostsAdapter,
    private val post: NewsFeedPost
) : View.OnClickListener {

    override fun onClick(v: View) {
        adapter.listener.onShareSelected(post.post_id, post.isNative)
    }
}
