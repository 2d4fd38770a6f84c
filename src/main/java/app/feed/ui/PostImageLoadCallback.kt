package app.feed.ui

import android.graphics.drawable.Drawable
import app.content.post.NewsFeedPost
import app.listener.ImageLoadCallback
import f.m.a.v_2

class PostImageLoadCallback(
    private val holder: RelatedPostsAdapter.RelatedPostViewHolder,
    private val post: NewsFeedPost
) : ImageLoadCallback {

    /**
     * Sends the same first media entry through v_2. PostImageErrorCallback hides the image if that
     * request fails too.
     */
    override fun onFailure() {
        val request = v_2.d().e(post.content.media_list[0])
        request.c_4 = true
        request.c(
            holder.binding.image,
            PostImageErrorCallback(holder)
        )
    }

    override fun onSuccess(drawable: Drawable?) {
        try {
            holder.binding.image.setImageDrawable(drawable)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
