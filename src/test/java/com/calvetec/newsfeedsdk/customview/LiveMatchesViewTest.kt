/*
 * Inflates the live matches strip in a themed FragmentActivity with StandInServer running, and
 * waits until the view has loaded and shows its view-all button. It then checks three things:
 * view-all starts the matches screen in live mode, the alerts switch flips
 * Constants.notificationsEnabled, and a completion with an empty live list hides the whole layout.
 */
package com.calvetec.newsfeedsdk.customview

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import app.AppState
import feed.sdk.core.Constants
import host.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import live.cricket.scores.app.R

@RunWith(RobolectricTestRunner::class)
class LiveMatchesViewTest {

    @Test
    fun stripOffersViewAllAndTheAlertsSwitchAndHidesWhenNoMatchIsLive() {
        StandInServer.start()
        // Emptying AppState.cardsMap keeps cards left by earlier tests in this process from
        // reaching the view.
        AppState.cardsMap.clear()
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set before setup() so the activity is created with it.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val strip = LayoutInflater.from(activity).inflate(R.layout.item_live_matches_view, null)
        activity.setContentView(strip)
        val view = strip.findViewById<LiveMatchesView>(R.id.liveMatchesView)
        val deadline = System.currentTimeMillis() + 20_000
        // Answers arrive on other threads, so the loop sleeps and runs the main looper in 30 ms
        // slices until viewAll shows, failing after 20 seconds.
        while (view.binding!!.viewAll.visibility != View.VISIBLE) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for the live matches" }
            Thread.sleep(30)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30))
        }
        view.binding!!.viewAll.performClick()
        // The started activity is only recorded by the application's shadow, so its intent is what
        // gets checked.
        val matches = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MatchesActivityName, matches.component!!.className)
        assertEquals("live_matches", matches.getStringExtra("matchesMode"))

        val switch = strip.findViewById<SwitchCompat>(R.id.notificationSwitch)
        val before = switch.isChecked
        switch.performClick()
        assertEquals(!before, Constants.notificationsEnabled)

        // An empty list under "live_matches" followed by onComplete means no match is live, which
        // must hide liveMatchLayout.
        Constants.cardsMap["live_matches"] = arrayListOf()
        view.onComplete()
        assertEquals(View.GONE, view.binding!!.liveMatchLayout.visibility)
    }

    private companion object {
        const val MatchesActivityName = "com.calvetec.newsfeedsdk.activity.MatchesActivity"
    }
}
