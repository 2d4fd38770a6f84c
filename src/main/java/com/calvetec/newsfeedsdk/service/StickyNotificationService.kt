package com.calvetec.newsfeedsdk.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import app.AppState
import live.cricket.scores.app.R

/**
 * Keeps the sticky notification up as a foreground service: a tap opens the app, its action opens
 * the videos tab (`fromSticky` = "reels"). An AppState.Actions.STOPFOREGROUND intent takes it down
 * and stops the service.
 */
class StickyNotificationService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Started with startForegroundService, so it goes to the foreground even when asked to stop.
        startForeground(NOTIFICATION_ID, buildNotification())
        if (intent?.action == AppState.Actions.STOPFOREGROUND.toString()) {
            @Suppress("DEPRECATION")
            stopForeground(true)
            stopSelf()
            return START_NOT_STICKY
        }
        return START_STICKY
    }

    private fun buildNotification(): android.app.Notification {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.sticky_channel_name),
                    NotificationManager.IMPORTANCE_LOW))
        }
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_push_notification)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.sticky_notification_text))
            .setOngoing(true)
            .setContentIntent(openApp(0, null))
            .addAction(0, getString(R.string.sticky_action_videos), openApp(1, "reels"))
            .build()
    }

    /** Opens the app at its launcher, telling it which part the tap asked for. */
    private fun openApp(requestCode: Int, fromSticky: String?): PendingIntent {
        val intent = packageManager.getLaunchIntentForPackage(packageName)!!
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        if (fromSticky != null) intent.putExtra("fromSticky", fromSticky)
        return PendingIntent.getActivity(this, requestCode, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    companion object {
        private const val CHANNEL_ID = "sticky_notification"
        private const val NOTIFICATION_ID = 1001
    }
}
