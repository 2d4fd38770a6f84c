package app.callbacks

import com.calvetec.newsfeedsdk.activity.SettingsActivity

class EnableNotificationSwitchRunnable(private val activity: SettingsActivity): Runnable {
    override fun run() {
        // Turns the sticky notification switch back on. Throws if the binding is null.
        activity.binding!!.notificationSwitch.isEnabled = true
    }
}
