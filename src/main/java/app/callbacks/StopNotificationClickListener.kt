/*
 * Settings click handler that stops the sticky notification service if it is running. It logs a
 * settings event and closes the settings screen whether or not the service was running.
 */
package app.callbacks

import android.content.Intent
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import app.AppState
import app.StickyServiceHelper
import com.calvetec.newsfeedsdk.activity.SettingsActivity
import com.calvetec.newsfeedsdk.service.StickyNotificationService

class StopNotificationClickListener(private val activity: SettingsActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Disabled at once so a second tap cannot send another stop before the screen closes.
        activity.binding!!.stopNotificationButton.isEnabled = false

        if (StickyServiceHelper.isServiceRunning(activity, StickyNotificationService::class.java)) {
            activity.trackEvent("SettingsChange", "Action",
                "Close notification")
            // On Android 8.1 (O_MR1), no stop intent is sent, but the event is still logged and
            // the screen still closes.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1) {
                val service = Intent(activity, StickyNotificationService::class.java)
                service.action = AppState.Actions.STOPFOREGROUND.toString()
                ContextCompat.startForegroundService(activity, service)
            }
        }
        activity.finish()
    }
}
