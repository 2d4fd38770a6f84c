/*
 * Click handler that sends a tap on the settings back control to the activity's onBackPressed.
 */
package app.callbacks

import android.view.View
import com.calvetec.newsfeedsdk.activity.SettingsActivity

class SettingsBackListener(private val activity: SettingsActivity) : View.OnClickListener{
    override fun onClick(view: View?) {
        activity.onBackPressed()
    }
}
