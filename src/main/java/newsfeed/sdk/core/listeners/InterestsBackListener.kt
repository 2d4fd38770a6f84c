package newsfeed.sdk.core.listeners

import android.app.Activity
import android.view.View

/**
 * Leaves the interests picker without saving.
 */
class InterestsBackListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
