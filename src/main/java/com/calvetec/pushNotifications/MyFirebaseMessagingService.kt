package com.calvetec.pushNotifications

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.app.NotificationCompat
import app.ads.view.SharedPrefsUtil
import app.api.ApiClientFactory
import app.push.notification.NotificationDispatchTask
import app.push.notification.NotificationStorageTask
import app.push.notification.config.NotificationConfig
import app.push.notification.model.NotificationPayload
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import live.cricket.scores.app.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.concurrent.atomic.AtomicInteger

/**
 * Receives the app's push messages. A message's data becomes the extras of the notification its
 * notificationType asks for (NotificationDispatchTask); the extras' title and message are shown,
 * and a tap opens the target activity with the extras.
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val extras = Bundle()
        for ((key, value) in remoteMessage.data) {
            extras.putString(key, value)
        }

        // The icon and the target activity come from the manifest unless the message names one.
        val appInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        if (appInfo.metaData.containsKey("FCM_ICON")) {
            NotificationConfig.iconResId = appInfo.metaData.getInt("FCM_ICON")
        }
        if (extras.containsKey("target_activity")) {
            NotificationConfig.activityClass = Class.forName(extras.getString("target_activity", "")) as Class<out Activity>?
        } else if (NotificationConfig.activityClass == null) {
            NotificationConfig.activityClass = Class.forName(appInfo.metaData["FCM_TARGET_ACTIVITY"].toString()) as Class<out Activity>?
        }

        processExtras(extras)
        Handler(Looper.getMainLooper()).post(NotificationDispatchTask(extras, this, applicationContext))
    }

    /** Logs the payload a notification is about to be shown from, one extra a line. */
    fun processExtras(extras: Bundle) {
        for (key in extras.keySet()) {
            Log.d(TAG, "processExtras: $key = ${extras.get(key)}")
        }
    }

    fun showNotificationTypeZ(context: Context, extras: Bundle) {
        postNotification(context, extras)
    }

    fun showNotificationTypeR(context: Context, extras: Bundle) {
        postNotification(context, extras)
    }

    fun showNotificationTypeO(context: Context, extras: Bundle) {
        postNotification(context, extras)
    }

    fun showNotificationTypeN(context: Context, extras: Bundle) {
        postNotification(context, extras)
    }

    /** Shows a notification whose type has no handler of its own. */
    inner class DefaultNotificationTask(private val context: Context, private val extras: Bundle) {
        fun execute() {
            postNotification(context, extras)
        }
    }

    /** Posts the notification for [extras] in the push channel; each gets its own id. */
    private fun postNotification(context: Context, extras: Bundle) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.push_channel_name),
                    NotificationManager.IMPORTANCE_HIGH))
        }
        val id = nextId.incrementAndGet()
        val intent = Intent(context, NotificationConfig.activityClass)
            .putExtras(extras)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val contentIntent = PendingIntent.getActivity(context, id, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(NotificationConfig.iconResId)
            .setContentTitle(extras.getString("title"))
            .setContentText(extras.getString("message"))
            .setAutoCancel(true)
            .setContentIntent(contentIntent)
            .build()
        manager.notify(id, notification)
    }

    companion object {
        private const val TAG = "PushFCMService"
        private const val CHANNEL_ID = "push_notifications"

        private val nextId = AtomicInteger((System.currentTimeMillis() / 1000).toInt())

        /**
         * Asks the servers for the notifications this device may have missed;
         * NotificationStorageTask shows each one it has not shown before.
         */
        fun fetchMissedNotifications(context: Context) {
            val token = SharedPrefsUtil.getInstance()?.getString("JWT_TOKEN") ?: ""
            ApiClientFactory().createNotificationApi(false)
                .fetchNotifications(token, context.packageName)
                .enqueue(object : Callback<ArrayList<NotificationPayload>> {
                    override fun onResponse(
                        call: Call<ArrayList<NotificationPayload>>,
                        response: Response<ArrayList<NotificationPayload>>
                    ) {
                        val notifications = response.body() ?: return
                        NotificationStorageTask(context, notifications, MyFirebaseMessagingService()).run()
                    }

                    override fun onFailure(call: Call<ArrayList<NotificationPayload>>, t: Throwable) {
                        Log.d(TAG, "fetchMissedNotifications: ${t.message}")
                    }
                })
        }
    }
}
