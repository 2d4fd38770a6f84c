/*
 * Exercises TeamRankingFragment against StandInServer. Type 0 shows player rankings with three
 * role tabs and a format spinner, and type 1 shows series points tables. Expected values are read
 * straight from the server's player-ranking and points-table JSON, so the UI is compared with the
 * data rather than with fixed names. The last test re-creates fragments through an activity
 * recreate and a detach/attach, and checks that their views and rows come back.
 */
package app.alerts

import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.content.PlayerRanking
import app.content.PlayerRankingData
import app.ui.listeners.RankingGridView
import com.google.android.material.tabs.TabLayout
import host.StandInServer
import host.awaitMain
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.net.URL
import live.cricket.scores.app.R

@RunWith(RobolectricTestRunner::class)
class TeamRankingFragmentTest {

    @Before
    fun setUp() = StandInServer.start()

    private fun show(rankingType: Int): FragmentActivity {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // Set on the created activity before setup(), so the theme is in place when the layouts,
        // which include a Material TabLayout, are inflated.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, TeamRankingFragment.newInstance(rankingType)).commitNow()
        return activity
    }

    /** The server's first player of a ranking table ("t20/batsmen" ...). */
    private fun top(table: String): String {
        // Finds the card whose side_text names the table and returns the title in its first item's
        // content.
        val cards = JSONObject(URL("${StandInServer.baseUrl}player-ranking").readText()).getJSONArray("cards")
        val card = (0 until cards.length()).map { cards.getJSONObject(it) }.first { it.getString("side_text") == table }
        return card.getJSONArray("items").getJSONObject(0).getJSONObject("content").getString("title")
    }

    /**
     * last() takes the latest matching instance that is resumed, because more than one
     * PlayerRankingFragment for a category and format may sit in the fragment manager.
     */
    private fun shownTop(activity: FragmentActivity, category: Int, format: Int) =
        activity.supportFragmentManager.fragments.filterIsInstance<PlayerRankingFragment>()
            .last { it.category == category && it.format == format && it.isResumed }.items.first().playerName

    @Test
    fun playerRankingsPerFormatAndKind() {
        val activity = show(0)
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        // Waits for both the three tabs and a resumed ranking page, since the tabs can appear
        // before a page is showing.
        awaitMain { tabs.tabCount == 3 && activity.supportFragmentManager.fragments.any { it is PlayerRankingFragment && it.isResumed } }
        assertEquals(listOf("Batting", "Bowling", "All-Rounders"), (0 until 3).map { tabs.getTabAt(it)!!.text.toString() })
        // Category 0 (Batting) with format 0 must show the server's first t20 batsman.
        assertEquals(top("t20/batsmen"), shownTop(activity, 0, 0))

        // Spinner position 2 selects format 2, which must show the test/batsmen table.
        activity.findViewById<Spinner>(R.id.type).setSelection(2)
        awaitMain { activity.supportFragmentManager.fragments.any { it is PlayerRankingFragment && it.format == 2 && it.isResumed } }
        assertEquals(top("test/batsmen"), shownTop(activity, 0, 2))
    }

    @Test
    fun teamRankingsShowEachSeriesPointsTable() {
        val activity = show(1)
        val cards = JSONObject(URL("${StandInServer.baseUrl}points-table").readText()).getJSONArray("cards")
        val series = (0 until cards.length()).map { cards.getJSONObject(it).getString("side_text") }
        val texts = ArrayList<String>()
        // The list is cleared on every poll, so the check sees only what is on screen now.
        awaitMain {
            texts.clear()
            collect(activity.window.decorView, texts)
            series.all { it in texts }
        }
        val first = cards.getJSONObject(0).getJSONArray("items").getJSONObject(0)
        // Right after the first series' name come the first item's rank "1", its category, its
        // content description and its value, in that order.
        val after = texts.subList(texts.indexOf(series[0]), texts.size)
        assertEquals(listOf("1", first.getString("category"), first.getJSONObject("content").getString("description"), first.getString("value")), after.subList(1, 5))
    }

    /** The fragment the system re-creates when the activity showing [fragment] is (a rotation). */
    private inline fun <reified F : Fragment> recreated(fragment: F): F {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        controller.setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return controller.recreate().get().supportFragmentManager.fragments.filterIsInstance<F>().single()
    }

    @Test
    fun aRankingShownAgainKeepsItsViewAndRows() {
        // A re-created team ranking still has a RankingGridView as the container's first child.
        assertTrue(recreated(TeamRankingFragment.newInstance(1)).binding.container.getChildAt(0) is RankingGridView)

        // The data holds only ODI bowlers, with one player; newInstance with category 1 and format
        // 1 must show that list.
        val odiBowlers = PlayerRankingData(odi = PlayerRankingData.FormatRankings(bowlers = listOf(PlayerRanking("R. Moss", "Coastal Kings", "5"))))
        val table = recreated(PlayerRankingFragment.newInstance(odiBowlers, 1, 1))
        assertEquals(listOf("R. Moss"), table.items.map { it.playerName })
        // Its view re-created on the same instance (the tab shown again).
        table.parentFragmentManager.beginTransaction().detach(table).commitNow()
        // Detaching and attaching again rebuilds the view on the same instance, and the rows must
        // survive that too.
        table.parentFragmentManager.beginTransaction().attach(table).commitNow()
        assertEquals(listOf("R. Moss"), table.items.map { it.playerName })
    }

    /**
     * Keeps only TextViews that are shown and not empty, so hidden or blank views do not shift the
     * indices used above.
     */
    private fun collect(view: android.view.View, texts: MutableList<String>) {
        if (view is TextView && view.isShown && view.text.isNotEmpty()) texts.add(view.text.toString())
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), texts)
    }
}
