/*
 * Forwards a click to the share button, and does nothing while binding or shareButton is null.
 */
package app.callbacks

import android.view.View
import com.calvetec.newsfeedsdk.activity.PostNativeDetailActivity

class PostNativeClickListener(private val activity: PostNativeDetailActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.binding?.shareButton?.performClick()
    }
}
