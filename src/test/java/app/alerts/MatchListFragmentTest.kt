/*
 * Shows LiveMatchesFragment and ResultsFragment in a bare FragmentActivity. The live list takes
 * its data from the static LiveMatchesFragment.schedule, which is set to an empty CricketSchedule
 * before the fragment is made, so the no-matches view shows and there are zero items. The results
 * come from StandInServer, so the test polls until an adapter is set.
 */
package app.alerts

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.data.CricketSchedule
import host.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import live.cricket.scores.app.R

@RunWith(RobolectricTestRunner::class)
class MatchListFragmentTest {

    private fun show(fragment: Fragment): View {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment.requireView()
    }

    @Test
    fun anEmptyLiveScheduleSaysSoAndResultsListTheFinishedMatches() {
        LiveMatchesFragment.schedule = CricketSchedule()
        val live = show(LiveMatchesFragment())
        assertEquals(View.VISIBLE, live.findViewById<View>(R.id.noMatches).visibility)
        assertEquals(0, live.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)

        // Started only here, since the live list reads nothing from the server.
        StandInServer.start()
        val results = show(ResultsFragment())
        val deadline = System.currentTimeMillis() + 20_000
        // The real sleep gives the request time to complete, and idleFor runs whatever it posts
        // back to the main looper. The 20-second deadline ends the loop if no adapter ever
        // appears.
        while (results.findViewById<RecyclerView>(R.id.recyclerView).adapter == null) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for the results" }
            Thread.sleep(30)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30))
        }
        assertEquals(View.GONE, results.findViewById<View>(R.id.noMatches).visibility)
        // The results list shows the server's two finished matches, and the no-matches view is
        // hidden.
        assertEquals(2, results.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }
}
