package com.calvetec.newsfeedsdk.customview

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.AdConfig
import app.AppState
import app.alerts.LiveMatchesFragment
import app.alerts.TeamRankingFragment
import app.content.Interest
import host.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import live.cricket.scores.app.R

@RunWith(RobolectricTestRunner::class)
class CricketViewTest {

    @Test
    fun homeShowsLiveMatchesThenTheServersTabsThenSports() {
        StandInServer.start()
        AdConfig.isSdkIntializationSuccessful = true
        AppState.interests["cricket"] = Interest(keyId = "cricket-id", label = "Cricket")
        AppState.interests["sports"] = Interest(keyId = "sports-id", label = "Sports")
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        activity.setContentView(LayoutInflater.from(activity).inflate(R.layout.item_cricket_home_view, null))
        val view = activity.findViewById<CricketView>(R.id.cricketView)
        val deadline = System.currentTimeMillis() + 20_000
        while (view.mainLayout?.visibility != View.VISIBLE) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for the cricket home" }
            Thread.sleep(30)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30))
        }
        // Live Matches, the five tabs of the stand-in's tabs card, Sports.
        assertEquals(7, view.rvCricketTabs!!.adapter!!.itemCount)
        assertEquals(7, view.fragmentList.size)
        assertTrue(view.fragmentList[0] is LiveMatchesFragment)
        assertEquals(1, (view.fragmentList[4] as TeamRankingFragment).rankingType)
        assertEquals(2, LiveMatchesFragment.schedule!!.cricketMatches.size)

        view.rvCricketTabs!!.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(2, view.vpCricketFeed!!.currentItem)
    }
}
