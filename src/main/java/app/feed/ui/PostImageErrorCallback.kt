/*
 * Picasso callback for a related-post image: success does nothing, and a failed load hides the
 * row's image view.
 */
package app.feed.ui

import android.view.View

class PostImageErrorCallback(
    private val holder: RelatedPostsAdapter.RelatedPostViewHolder
) : com.squareup.picasso.Callback {
    override fun onSuccess() {

    }

    override fun onError(e: java.lang.Exception?) {
        holder.binding.image.visibility = View.GONE
    }
}
