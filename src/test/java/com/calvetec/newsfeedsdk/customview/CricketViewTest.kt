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
import host.awaitMain
import newsfeed.sdk.core.fragments.NewsFeedFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import live.cricket.scores.app.R

@RunWith(RobolectricTestRunner::class)
class CricketViewTest {

    /** The cricket home card on a screen of its own, once its tabs and pages are up. */
    private fun open(): CricketView {
        StandInServer.start()
        AdConfig.isSdkIntializationSuccessful = true
        AppState.interests["cricket"] = Interest(keyId = "cricket-id", label = "Cricket")
        AppState.interests["sports"] = Interest(keyId = "sports-id", label = "Sports")
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        activity.setContentView(LayoutInflater.from(activity).inflate(R.layout.item_cricket_home_view, null))
        val view = activity.findViewById<CricketView>(R.id.cricketView)
        awaitMain { view.mainLayout?.visibility == View.VISIBLE }
        return view
    }

    @Test
    fun homeShowsLiveMatchesThenTheServersTabsThenSports() {
        val view = open()
        // Live Matches, the five tabs of the stand-in's tabs card, Sports.
        assertEquals(7, view.rvCricketTabs!!.adapter!!.itemCount)
        assertEquals(7, view.fragmentList.size)
        assertTrue(view.fragmentList[0] is LiveMatchesFragment)
        assertEquals(1, (view.fragmentList[4] as TeamRankingFragment).rankingType)
        assertEquals(2, LiveMatchesFragment.schedule!!.cricketMatches.size)

        view.rvCricketTabs!!.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(2, view.vpCricketFeed!!.currentItem)

        // A pull to refresh on the news page: the home loads anew in place of the first one.
        (view.fragmentList[1] as NewsFeedFragment).refreshListener!!.onRefresh()
        awaitMain { view.mainLayout?.visibility == View.VISIBLE }
        assertEquals(1, view.childCount)
        assertEquals(7, view.rvCricketTabs!!.adapter!!.itemCount)
    }

    @Test
    fun aHomeWithoutATabsCardStillTurnsItsPages() {
        // The servers' answers, but for a home none of whose cards is a tabs card.
        val home = List(3) { "{\"card_type\":\"cricket_matches\",\"items\":[]}" }.joinToString(",", "{\"cards\":[", "]}")
        val view = StandInServer.direct(mapOf("/cricket-home" to home)) { open() }
        // Live Matches and Sports, with no strip of tabs.
        assertEquals(2, view.fragmentList.size)
        view.vpCricketFeed!!.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, view.vpCricketFeed!!.currentItem)
    }
}
