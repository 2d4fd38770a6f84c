/*
 * Toggles cricket notifications from the settings screen. It flips AppState.cricketNotification,
 * passes the new value to CommentErrorLog, and swaps the switch image to match.
 */
package app.callbacks

import android.os.Handler
import android.os.Looper
import android.view.View
import app.AppState
import app.model.CommentErrorLog
import com.calvetec.newsfeedsdk.activity.SettingsActivity
import live.cricket.scores.app.R

class CricketNotificationToggleListener(private val settingsActivity: SettingsActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        // The switch is disabled first so repeated taps cannot flip the setting again before the
        // runnable posted below runs.
        settingsActivity.binding!!.cricketSwitch.isEnabled = false
        settingsActivity.trackEvent("SettingsChange", "Action", "Turnoff cricket notification")
        if (AppState.cricketNotification) {
            AppState.cricketNotification = false
            CommentErrorLog().updateCricketNotification(false)
            settingsActivity.binding!!.cricketSwitch.setImageResource(R.drawable.ic_switch_off)
        } else {
            AppState.cricketNotification = true
            CommentErrorLog().updateCricketNotification(true)
            settingsActivity.binding!!.cricketSwitch.setImageResource(R.drawable.ic_switch_on)
        }
        // Runs EnableCricketSwitchRunnable on the main thread 2000 ms after the tap.
        Handler(Looper.getMainLooper()).postDelayed(EnableCricketSwitchRunnable(settingsActivity), 2000)
    }
}
