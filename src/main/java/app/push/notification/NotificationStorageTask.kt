/*
 * Takes a list of fetched payloads and stores each one not yet seen in the "missedNotifications"
 * preferences, which also serve as the record of ids already handled. For each new payload it
 * turns the JSON data into a Bundle and updates the shared NotificationConfig icon and target
 * activity. It then passes the extras to the service and schedules a NotificationDispatchTask on
 * the main thread. The config is written before the dispatch is posted, and the payload is saved
 * under its id straight after.
 */
package app.push.notification

import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.calvetec.pushNotifications.MyFirebaseMessagingService
import com.google.gson.JsonObject
import com.google.gson.JsonParser

import app.push.notification.config.NotificationConfig
import app.push.notification.model.NotificationPayload

import org.json.JSONObject

class NotificationStorageTask(val context: Context, val notificationList: ArrayList<NotificationPayload>, val service: MyFirebaseMessagingService) :
        Runnable {

    override fun run() {
        Log.d("PushFCMService", "setNotificationData: called")
        val sp = context.getSharedPreferences("missedNotifications", Context.MODE_PRIVATE)

        for (payload in notificationList) {
            // Notifications already stored are skipped
            if (!sp.contains(payload.notificationId)) {
                // Only top-level keys are copied, and getString turns every value, including
                // numbers or nested objects, into its string form in the Bundle.
                val data = JSONObject(payload.data)
                val extras = Bundle()
                val keys = data.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    extras.putString(key, data.getString(key))
                }

                val ai: ApplicationInfo = context.packageManager
                        .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                // When the manifest has FCM_ICON, it replaces the default icon in
                // NotificationConfig for all later notifications too.
                if (ai.metaData.containsKey("FCM_ICON")) {
                    Log.d("PushFCMService", "FCM_ICON: ${ai.metaData["FCM_ICON"]}")
                    NotificationConfig.iconResId = ai.metaData.getInt("FCM_ICON")
                }

                // A target_activity extra always wins. The FCM_TARGET_ACTIVITY meta-data is used
                // only while no class is set, so a class set by an earlier payload stays in effect
                // for later payloads that lack the extra.
                if (extras.containsKey("target_activity")) {
                    NotificationConfig.activityClass = Class.forName(extras.getString("target_activity", "")) as Class<out Activity>?
                } else if (NotificationConfig.activityClass == null) {
                    NotificationConfig.activityClass = Class.forName(ai.metaData["FCM_TARGET_ACTIVITY"].toString()) as Class<out Activity>?
                }

                service.processExtras(extras)

                // The one-second delay means the record below is written before the notification
                // is actually dispatched.
                Handler(Looper.getMainLooper()).postDelayed(
                        NotificationDispatchTask(extras, service, context), 1000)

                // Store the payload together with the time it was saved
                val map: JsonObject = JsonParser.parseString(payload.data) as JsonObject
                // Milliseconds since the epoch, added next to the payload's own data fields.
                map.addProperty("timestamp", System.currentTimeMillis())

                // apply() writes in the background, and the id key is what the contains check
                // skips on later runs.
                sp.edit().putString(payload.notificationId, map.toString()).apply()
            }
        }
    }
}
