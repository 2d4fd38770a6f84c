/*
 * On a long press, shows a StickyServiceHelper popup anchored to the likes text view of
 * NewsFeedPageActivity, with a new NewsFeedLikesListener for its events.
 */
package app.callbacks

import android.view.View
import app.StickyServiceHelper
import com.calvetec.newsfeedsdk.activity.NewsFeedPageActivity

class NewsFeedLikesLongClickListener(
    private val newsFeedActivity: NewsFeedPageActivity
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        newsFeedActivity.binding?.tvLikes?.let { anchor ->
            val listener = NewsFeedLikesListener(newsFeedActivity)
            StickyServiceHelper.showPopup(
                anchor,
                null,
                listener,
                false,
                anchor
            )
        }
        // Reports the long press as unconsumed; when binding or tvLikes is null no popup appears.
        return false
    }
}
