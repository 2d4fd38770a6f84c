package app.ads.view

import android.content.Context
import android.content.Intent
import com.calvetec.newsfeedsdk.activity.NewsFeedPageActivity

/**
 * Opens a feed post on the post screen.
 */
object FeedPostHelper {

    /** Told once the post screen has been asked for (the card can then stop its player). */
    interface PostOpenCallback {
        fun onPostOpened()
    }

    /** Opens postId from source (the screen it was tapped on) at position in that list. */
    fun openPost(context: Context, source: String, position: Int, postId: String?, callback: PostOpenCallback?) {
        if (postId.isNullOrEmpty()) return
        val intent = Intent(context, NewsFeedPageActivity::class.java)
            .putExtra("post_id", postId)
            .putExtra("post_source", source)
            .putExtra("position", position)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        callback?.onPostOpened()
    }
}
