/*
 * Toggles the sticky notification service from settings and stores the state under
 * is_sticky_service_on in SharedPrefsUtil. Turning it off goes through stopNotificationButton's
 * click handler, and turning it on calls StickyServiceHelper.start.
 */
package app.callbacks

import android.os.Handler
import android.os.Looper
import android.view.View
import app.StickyServiceHelper
import app.ads.view.SharedPrefsUtil
import com.calvetec.newsfeedsdk.activity.SettingsActivity
import live.cricket.scores.app.R

class StickyServiceToggleListener(private val activity: SettingsActivity,
                                  private val preferences: SharedPrefsUtil) : View.OnClickListener {
    override fun onClick(view: View) {
        // The switch is disabled first and stays disabled at least until
        // EnableNotificationSwitchRunnable runs on the main thread 2000 ms later.
        activity.binding!!.notificationSwitch.isEnabled = false
        activity.trackEvent("SettingsChange", "Action", "Turnoff notification")
        // The stored flag, not the switch image, decides which way the toggle goes.
        if (preferences.getBoolean("is_sticky_service_on")) {
            preferences.putBoolean("is_sticky_service_on", false)
            activity.binding!!.stopNotificationButton.performClick()
            activity.binding!!.notificationSwitch.setImageResource(R.drawable.ic_switch_off)
        } else {
            preferences.putBoolean("is_sticky_service_on", true)
            StickyServiceHelper.start(activity)
            activity.binding!!.notificationSwitch.setImageResource(R.drawable.ic_switch_on)
        }
        Handler(Looper.getMainLooper()).postDelayed(EnableNotificationSwitchRunnable(activity), 2000)
    }
}
