package com.calvetec.newsfeedsdk.activity

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.ImageView
import app.AppState
import app.ads.view.SharedPrefsUtil
import androidx.recyclerview.widget.RecyclerView
import app.feed.ui.IconAdapter
import app.feed.ui.SettingsHeaderAdapter
import com.calvetec.newsfeedsdk.service.StickyNotificationService
import com.google.firebase.FirebaseApp
import host.StandInServer
import live.cricket.scores.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * A getter with a non-null assertion, so a missing prefs instance fails at first use.
     */
    private val prefs get() = SharedPrefsUtil.getInstance()!!

    @Before
    fun setUp() {
        FirebaseApp.initializeApp(context)
        // Reset, because the cricket test asserts that this flag turns true.
        AppState.cricketNotification = false
    }

    /**
     * The looper is idled so work posted during launch has run before the test looks at the views.
     */
    private fun launch() = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        .also { shadowOf(Looper.getMainLooper()).idle() }

    /**
     * Gives the resource id the image's drawable was made from, which is how the on and off states
     * are told apart.
     */
    private fun ImageView.shows() = shadowOf(drawable).createdFromResId

    /**
     * Advances the main looper clock 2.1 seconds, just past the delay before a switch is enabled
     * again.
     */
    private fun twoSecondsLater() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))

    @Test
    fun theStickyNotificationSwitchStartsTheServiceComesBackAndTurningItOffStopsIt() {
        val settings = launch()
        val switch = settings.binding!!.notificationSwitch
        // Turning the switch on stores the flag, starts the service, shows the "on" drawable and
        // disables the switch until the delay ends.
        switch.performClick()
        assertTrue(prefs.getBoolean("is_sticky_service_on"))
        assertEquals(StickyNotificationService::class.java.name, shadowOf(context).nextStartedService.component?.className)
        assertEquals(R.drawable.ic_switch_on, switch.shows())
        assertFalse(switch.isEnabled)
        twoSecondsLater()
        assertTrue(switch.isEnabled)

        // The service is made to look running, so the second press stores false, sends the
        // STOPFOREGROUND action and finishes the activity.
        val running = ActivityManager.RunningServiceInfo()
        running.service = ComponentName(context, StickyNotificationService::class.java)
        shadowOf(context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setServices(listOf(running))
        switch.performClick()
        assertFalse(prefs.getBoolean("is_sticky_service_on"))
        assertEquals(AppState.Actions.STOPFOREGROUND.toString(), shadowOf(context).nextStartedService.action)
        assertTrue(settings.isFinishing)
    }

    @Test
    fun theCricketSwitchTellsTheServerAndComesBack() {
        StandInServer.start()
        val settings = launch()
        val switch = settings.binding!!.cricketSwitch
        // The flag changes at once, but the server learns of it on another thread; the loop polls
        // the stored user details for up to 20 seconds.
        switch.performClick()
        assertTrue(AppState.cricketNotification)
        assertEquals(R.drawable.ic_switch_on, switch.shows())
        assertFalse(switch.isEnabled)
        val deadline = System.currentTimeMillis() + 20_000
        while (!userDetails().contains("\"cricket_notification\":true")) {
            check(System.currentTimeMillis() < deadline) { "update-user never came" }
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        twoSecondsLater()
        assertTrue(switch.isEnabled)
    }

    private fun userDetails(): String = StandInServer.userDetails(prefs.getString("JWT_TOKEN"))

    @Test
    fun sectionsCollapseAndTheIconChoicesAreKept() {
        val settings = launch()
        val binding = settings.binding!!
        // Page 1 holds the section list; the list is laid out at a fixed size so its header
        // holders exist.
        binding.viewPager.setCurrentItem(1, false)
        binding.sectionsList.measure(0, 0)
        binding.sectionsList.layout(0, 0, 1000, 3000)
        val styles = binding.sectionsList.findViewHolderForAdapterPosition(0) as SettingsHeaderAdapter.HeaderViewHolder
        // A header press hides its details and disables the header for about a second; a second
        // press shows them again.
        styles.itemView.performClick()
        assertEquals(View.GONE, styles.binding.detailsView.visibility)
        assertFalse(styles.itemView.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertTrue(styles.itemView.isEnabled)
        styles.itemView.performClick()
        assertEquals(View.VISIBLE, styles.binding.detailsView.visibility)

        val shortcuts = binding.sectionsList.findViewHolderForAdapterPosition(1) as SettingsHeaderAdapter.HeaderViewHolder
        // Both icon lists are laid out so their holders can be found by position.
        for (list in listOf(styles.binding.detailsView, shortcuts.binding.detailsView)) {
            list.measure(0, 0)
            list.layout(0, 0, 2000, 300)
        }
        fun RecyclerView.tap(position: Int) =
            (findViewHolderForAdapterPosition(position) as IconAdapter.IconViewHolder).binding.iconContainer.performClick()
        // Tapping icon 2 stores the style "forest".
        styles.binding.detailsView.tap(2)
        assertEquals("forest", prefs.getString("sticky_icon_style"))
        // After taps on icons 1 and 3, the stored shortcuts are "videos,news", joined by a comma.
        shortcuts.binding.detailsView.tap(1)
        shortcuts.binding.detailsView.tap(3)
        assertEquals("videos,news", prefs.getString("sticky_icons"))

        binding.backButton.performClick()
        assertTrue(settings.isFinishing)
    }
}
