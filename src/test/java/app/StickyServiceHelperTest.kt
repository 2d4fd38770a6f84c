/*
 * Robolectric tests of StickyServiceHelper. The first starts the sticky service through the helper
 * and checks its ongoing foreground notification and its first action. It then sends the
 * STOPFOREGROUND action and checks that the service leaves the foreground and stops itself. The
 * second opens the reactions popup and checks that a click reports the picked reaction and closes
 * the popup.
 */
package app

import android.app.Activity
import android.app.Notification
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.ads.model.ReactionType
import com.calvetec.newsfeedsdk.service.StickyNotificationService
import live.cricket.scores.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StickyServiceHelperTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun startShowsTheStickyNotificationAndStopForegroundEndsIt() {
        StickyServiceHelper.start(app)
        // The helper is expected to call startService, which Robolectric only records;
        // nextStartedService returns that intent.
        val started = shadowOf(app).nextStartedService
        assertEquals(StickyNotificationService::class.java.name, started.component!!.className)

        // Robolectric does not run a recorded start, so the intent is fed to a built controller,
        // which drives onCreate and then onStartCommand with flags 0 and start id 1.
        val controller = Robolectric.buildService(StickyNotificationService::class.java, started).create().startCommand(0, 1)
        val shadow = shadowOf(controller.get())
        val notification = shadow.lastForegroundNotification
        assertEquals(app.getString(R.string.app_name), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertTrue(notification.flags and Notification.FLAG_ONGOING_EVENT != 0)
        // The saved intent of the first action's PendingIntent shows where that action leads.
        val videos = shadowOf(notification.actions[0].actionIntent).savedIntent
        assertEquals("reels", videos.getStringExtra("fromSticky"))
        assertFalse(shadow.isStoppedBySelf)

        // The same intent, now with the stop action, is delivered as start id 2.
        controller.withIntent(started.setAction(AppState.Actions.STOPFOREGROUND.toString())).startCommand(0, 2)
        assertTrue(shadow.isForegroundStopped)
        assertTrue(shadow.isStoppedBySelf)
    }

    @Test
    fun popupReportsThePickedReaction() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val likes = TextView(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(likes) })
        var picked: ReactionType? = null
        var dismissed = false

        // The same TextView serves as both anchor arguments; the two lambdas record the dismissal
        // and the picked reaction.
        StickyServiceHelper.showPopup(likes, { dismissed = true }, { picked = it }, false, likes)

        val popup = shadowOf(app).latestPopupWindow
        val row = popup.contentView as LinearLayout
        assertEquals(ReactionType.values().size, row.childCount)
        // Children are expected in ReactionType order, so the LOVE entry sits at its ordinal.
        row.getChildAt(ReactionType.LOVE.ordinal).performClick()
        assertEquals(ReactionType.LOVE, picked)
        assertFalse(popup.isShowing)
        assertTrue(dismissed)
    }
}
