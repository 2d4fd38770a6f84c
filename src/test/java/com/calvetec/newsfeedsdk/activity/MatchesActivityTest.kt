package com.calvetec.newsfeedsdk.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.AppState
import app.ads.view.SocketClient
import com.google.firebase.FirebaseApp
import host.StandInServer
import host.awaitMain
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import live.cricket.scores.app.R

@RunWith(RobolectricTestRunner::class)
class MatchesActivityTest {

    @Before
    fun setUp() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        StandInServer.start()
        // cardsMap outlives a single test, so it is emptied here; otherwise a schedule cached by
        // an earlier test would satisfy the waits below before any fetch.
        AppState.cardsMap.clear()
    }

    /**
     * setup() takes the activity through create, start and resume, so the first fetch has already
     * begun when this returns.
     */
    private fun open(mode: String): MatchesActivity = Robolectric.buildActivity(
        MatchesActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), MatchesActivity::class.java).putExtra("matchesMode", mode)
    ).setup().get()

    /**
     * Flattens every card cached for the mode into one list of items; a mode with nothing cached
     * gives an empty list rather than null.
     */
    private fun items(mode: String) = AppState.cardsMap[mode].orEmpty().flatMap { it.items }

    @Test
    fun eachModeListsAndKeepsItsOwnScheduleAndRefreshFetchesItAgain() {
        val activity = open("upcoming_matches")
        awaitMain { items("upcoming_matches").isNotEmpty() }
        assertEquals(listOf("m3", "m4"), items("upcoming_matches").map { it.id })
        // Opening the upcoming mode must fetch only that schedule and leave the live key out of
        // the cache.
        assertFalse(AppState.cardsMap.containsKey("live_matches"))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.headerLayout).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.noMatches).visibility)
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)

        // The cached list is kept by reference so the wait below can tell a refetched list from
        // the old one by identity (!==), not by its contents.
        val cached = AppState.cardsMap["upcoming_matches"]
        activity.findViewById<View>(R.id.refresh).performClick()
        awaitMain { AppState.cardsMap["upcoming_matches"].let { it != null && it !== cached && it.isNotEmpty() } }
    }

    @Test
    fun aScheduleThatCannotBeHadEndsTheSpinnerOnNoMatches() {
        // The requests are pointed at a loopback address from which the test expects no schedule,
        // so the spinner must end on the empty view.
        val activity = StandInServer.at("http://127.0.0.1:9/") {
            open("upcoming_matches").also { awaitMain { it.findViewById<View>(R.id.pbLoading).visibility == View.GONE } }
        }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.noMatches).visibility)
    }

    @Test
    fun liveModeShowsItsHeaderAndTakesScoreUpdates() {
        val activity = open("live_matches")
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.headerLayout).visibility)
        // Both conditions are awaited because a pushed score only reaches the item once the socket
        // is connected.
        awaitMain { items("live_matches").isNotEmpty() && SocketClient.isConnected() }
        assertTrue(AppState.cardsMap["live_matches"]!!.all { it.cardType == "cricket_matches_live" })

        // pushLiveScore returns the pushed JSON, so the expected text comes from its second
        // innings; with Runs "152", Wickets "6" and Overs "20", the line would be "152/6 (20)".
        val second = JSONObject(StandInServer.pushLiveScore("m1")).getJSONObject("data")
            .getJSONObject("Innings").getJSONObject("Second")
        val line = "${second.getString("Runs")}/${second.getString("Wickets")} (${second.getString("Overs")})"
        awaitMain { items("live_matches").first { it.id == "m1" }.content!!.description!!.endsWith(line) }
    }
}
