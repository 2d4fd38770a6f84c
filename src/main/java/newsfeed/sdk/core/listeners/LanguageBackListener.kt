package newsfeed.sdk.core.listeners

import android.app.Activity
import android.view.View

/**
 * Leaves the language picker without saving.
 */
class LanguageBackListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
