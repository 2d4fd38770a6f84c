package app.callbacks

import android.app.Activity
import android.view.View

/**
 * Leaves a screen through its own back handling, the same as the system back key.
 */
class BackClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
