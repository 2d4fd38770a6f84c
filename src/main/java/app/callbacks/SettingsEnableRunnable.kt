package app.callbacks

import com.calvetec.newsfeedsdk.activity.SettingsActivity

/**
 * Runnable to re-enable save button
 */
class SettingsEnableRunnable(
    private val settingsActivity: SettingsActivity
) : Runnable {
    
    override fun run() {
        // Throws if the activity's binding is null when this runs.
        settingsActivity.binding!!.saveButton.isEnabled = true
    }
}
