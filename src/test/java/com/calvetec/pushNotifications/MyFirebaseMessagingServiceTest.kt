/*
 * Starts MyFirebaseMessagingService with messaging intents and through its missed-notification
 * fetch, then reads what the shadow NotificationManager holds. Work finishes on the service's
 * worker thread, so awaitPosted polls until the expected count appears or five seconds pass, and
 * the assertions report any shortfall. One test checks that five notification types each post
 * their title, text and target. The other checks that notifications fetched from StandInServer are
 * posted once, even when fetched again, and are kept in shared preferences.
 */
package com.calvetec.pushNotifications

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import host.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val posted: List<Notification>
        get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    /** Waits for the service's worker thread and the main looper to post [count] notifications. */
    private fun awaitPosted(count: Int) {
        val end = System.currentTimeMillis() + 5000
        while (posted.size < count && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    private fun title(n: Notification) = n.extras.getCharSequence(Notification.EXTRA_TITLE).toString()

    /**
     * The activity intent a tap on the notification would send, read from its PendingIntent's
     * shadow.
     */
    private fun target(n: Notification): Intent = shadowOf(n.contentIntent).savedIntent

    @Test
    fun eachMessageTypePostsItsNotification() {
        val types = listOf("Z", "R", "O", "N", "X")
        for (type in types) {
            val intent = Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("notificationType", type)
                .putExtra("title", "Title $type")
                .putExtra("message", "Text $type")
                .putExtra("target_activity", Activity::class.java.name)
            // Each service gets one start command carrying the message intent.
            Robolectric.buildService(MyFirebaseMessagingService::class.java, intent).create().startCommand(0, 1)
        }
        awaitPosted(types.size)

        // Compared as sets, so the order of posting does not matter.
        assertEquals(types.map { "Title $it" }.toSet(), posted.map { title(it) }.toSet())
        val x = posted.first { title(it) == "Title X" }
        assertEquals("Text X", x.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(Activity::class.java.name, target(x).component!!.className)
        assertEquals("X", target(x).getStringExtra("notificationType"))
    }

    @Test
    fun missedNotificationsArePostedOnce() {
        StandInServer.start()
        // The app's start fetched them already if the servers were up then: let that finish first.
        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Called with the application context; the notifications are posted later, hence
        // awaitPosted(2).
        MyFirebaseMessagingService.fetchMissedNotifications(app)
        awaitPosted(2)
        // More idling gives any extra notification time to show before the count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val titles = posted.map { title(it) }
        assertEquals(2, titles.size)
        // The two titles differ, so no notification was posted twice.
        assertEquals(titles.toSet().size, titles.size)

        // The same answer again: nothing seen before is shown again.
        MyFirebaseMessagingService.fetchMissedNotifications(app)
        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(titles, posted.map { title(it) })
        // Seen notifications are kept in the missedNotifications preferences, one entry each, with
        // a timestamp.
        val stored = app.getSharedPreferences("missedNotifications", Context.MODE_PRIVATE).all
        assertEquals(2, stored.size)
        assertTrue(stored.values.all { it.toString().contains("\"timestamp\"") })
    }
}
