package app.callbacks

import com.calvetec.newsfeedsdk.activity.SettingsActivity

/**
 * Runnable to re-enable the cricket notifications switch
 */
class EnableCricketSwitchRunnable(
    private val settingsActivity: SettingsActivity
) : Runnable {
    
    override fun run() {
        // Throws if the activity's binding is null when this runs.
        settingsActivity.binding!!.cricketSwitch.isEnabled = true
    }
}
