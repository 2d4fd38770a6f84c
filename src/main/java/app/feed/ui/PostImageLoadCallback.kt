package app.feed.ui

import android.graphics.drawable.Drawable
import app.content.post.NewsFeedPost
import app.listener.ImageLoadCallback
import com.squareup.picasso.Picasso

class PostImageLoadCallback(
    private val holder: RelatedPostsAdapter.RelatedPostViewHolder,
    private val post: NewsFeedPost
) : ImageLoadCallback {

    /**
     * Sends the same first media entry through Picasso. PostImageErrorCallback hides the image if that
     * request fails too.
     */
    override fun onFailure() {
        val request = Picasso.get().load(post.content.media_list.firstOrNull())
        request.noFade()
        request.into(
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
