/*
 * Exercises DetailsScoreCardActivity under Robolectric against StandInServer: the commentary page,
 * the scorecard page, live score pushes over SocketClient, sharing and the back button. Each test
 * builds the screen through open with a match filename and fixed extras, then waits with
 * awaitMain. Expected scores are read through innings from the same match-detail JSON the screen
 * is served, so no score values are written into the tests. Live tests push updates with
 * StandInServer.pushLiveScore and compare the views with the JSON that call returns.
 */
package com.calvetec.newsfeedsdk.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.AdConfig
import app.ads.view.SocketClient
import app.feed.ui.OversAdapter
import com.calvetec.newsfeedsdk.customview.CommentaryView
import com.calvetec.newsfeedsdk.customview.ScoreCardView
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
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.time.Duration
import live.cricket.scores.app.R

@RunWith(RobolectricTestRunner::class)
class DetailsScoreCardActivityTest {

    @Before
    fun setUp() {
        // Firebase is initialized here, before any screen is built, since setUp runs ahead of each
        // test's open.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        StandInServer.start()
    }

    /**
     * matchType and post_source are always set; extra pairs such as landing_page are added on top
     * of them.
     */
    private fun open(filename: String, vararg extras: Pair<String, String>): DetailsScoreCardActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), DetailsScoreCardActivity::class.java)
            .putExtra("filename", filename).putExtra("matchType", "live_matches").putExtra("post_source", "test")
        extras.forEach { intent.putExtra(it.first, it.second) }
        return Robolectric.buildActivity(DetailsScoreCardActivity::class.java, intent).setup().get()
    }

    /**
     * Fetches the scorecard tab for the filename over a plain URL read and returns
     * innings.<key>.scores; getJSONObject throws if that innings is absent.
     */
    private fun innings(filename: String, key: String): JSONObject =
        JSONObject(URL("${StandInServer.baseUrl}cricket-match-detail?filename=$filename&tab=scorecard").readText())
            .getJSONObject("innings").getJSONObject(key).getJSONObject("scores")

    /**
     * Returns an empty list until the commentary list has an OversAdapter, so awaitMain conditions
     * can call it before loading ends.
     */
    private fun overs(view: CommentaryView) =
        (view.findViewById<RecyclerView>(R.id.rvCommentaryOver).adapter as OversAdapter?)?.oversList.orEmpty()

    @Test
    fun commentaryShowsTheLatestInningsAndWalksBackOverByOverThenTheTappedInnings() {
        val activity = open("m1")
        val commentary = activity.findViewById<CommentaryView>(R.id.commentaryView)
        awaitMain { overs(commentary).size >= 2 }
        val second = innings("m1", "second")
        assertEquals("${second.getString("runs")}/${second.getString("wickets")}", commentary.tvTeamBScore!!.text.toString())
        assertEquals("2nd Inns", commentary.tvInnings!!.text.toString())

        // The over in play first, then one over at a time down to the first over.
        val current = kotlin.math.ceil(second.getString("overs").toDouble()).toInt() - 1
        // Waits until the walk has reached over 0 and that over's commentary has loaded, so the
        // whole list can be compared.
        awaitMain { overs(commentary).lastOrNull()?.over == 0 && overs(commentary).last().commentary.commentaryDatum != null }
        assertEquals((current downTo 0).toList(), overs(commentary).map { it.over })
        assertTrue(overs(commentary).all { it.innings == 2 && !it.commentary.commentaryDatum.isNullOrEmpty() })

        // The first innings' tab: its 20 overs were all bowled, so the walk starts at its last one.
        val tabs = commentary.findViewById<RecyclerView>(R.id.rvCommentaryTabs)
        // Tab 0 is the first innings; clicking it replaces the list with that innings' overs.
        tabs.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        awaitMain { overs(commentary).firstOrNull()?.innings == 1 }
        assertEquals(19, overs(commentary).first().over)
        assertTrue(overs(commentary).first().isCompleted)
    }

    @Test
    fun scorecardOpensTheLatestInningsAndRefreshLoadsItAgain() {
        // landing_page set to scorecard opens on the scorecard, and the wait ends when its match
        // container is visible.
        val activity = open("m2", "landing_page" to "scorecard")
        awaitMain { activity.findViewById<View>(R.id.matchContainer)?.visibility == View.VISIBLE }
        val card = activity.findViewById<ScoreCardView>(R.id.scoreCardView)
        val third = innings("m2", "third")
        assertEquals("${third.getString("runs")}/${third.getString("wickets")}", card.thirdInnings!!.tvTeamScore!!.text.toString())
        assertEquals(View.VISIBLE, card.thirdInnings!!.teamLayout!!.visibility)
        // Only the latest innings, the third, starts expanded, and no fourth innings row is shown
        // for m2.
        assertEquals(View.GONE, card.firstInnings!!.teamLayout!!.visibility)
        assertEquals(View.GONE, card.fourthInnings!!.visibility)

        // A closed innings opens from its header.
        card.firstInnings!!.mainLayout!!.performClick()
        assertEquals(View.VISIBLE, card.firstInnings!!.teamLayout!!.visibility)

        // Refresh builds a new ScoreCardView, so the wait checks both identity and that the new
        // third innings shows a score.
        activity.binding.refresh.performClick()
        awaitMain {
            val again = activity.findViewById<ScoreCardView>(R.id.scoreCardView)
            again !== card && again?.thirdInnings?.tvTeamScore?.text?.isNotEmpty() == true
        }
    }

    @Test
    fun liveScoreUpdatesReachOnlyTheMatchShown() {
        val activity = open("m1")
        val commentary = activity.findViewById<CommentaryView>(R.id.commentaryView)
        // Nothing is pushed until the socket is connected, so the screen is already listening.
        awaitMain { overs(commentary).isNotEmpty() && SocketClient.isConnected() }
        val before = commentary.tvTeamBScore!!.text.toString()

        StandInServer.pushLiveScore("m2")
        // An update for m2 is given time to arrive: the looper runs a second, the sleep lets other
        // threads deliver, then posted work runs; the shown score must not change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before, commentary.tvTeamBScore!!.text.toString())

        // pushLiveScore returns the JSON it sent, so the expected overs, score and equation come
        // from that data.
        val data = JSONObject(StandInServer.pushLiveScore("m1")).getJSONObject("data")
        val second = data.getJSONObject("Innings").getJSONObject("Second")
        // Only an update writes " ov" after the overs.
        awaitMain { commentary.tvTeamBOvers!!.text.toString() == "(${second.getString("Overs")} ov)" }
        assertEquals("${second.getString("Runs")}/${second.getString("Wickets")}", commentary.tvTeamBScore!!.text.toString())
        assertEquals(data.getString("Equation"), commentary.tvMatchEquation!!.text.toString())

        // Page 1 of the commentary pager holds the scorecard; a further push must update its
        // second innings row as well.
        activity.binding.vpCommentary.currentItem = 1
        awaitMain { activity.findViewById<View>(R.id.matchContainer)?.visibility == View.VISIBLE }
        val card = activity.findViewById<ScoreCardView>(R.id.scoreCardView)
        val next = JSONObject(StandInServer.pushLiveScore("m1")).getJSONObject("data")
            .getJSONObject("Innings").getJSONObject("Second")
        awaitMain { card.secondInnings!!.tvTeamOvers!!.text.toString() == "(${next.getString("Overs")} ov)" }
        assertEquals("${next.getString("Runs")}/${next.getString("Wickets")}", card.secondInnings!!.tvTeamScore!!.text.toString())
    }

    @Test
    fun shareSendsTheShortLinkAndBackFromALinkGoesHome() {
        AdConfig.dynamicLinkDomain = "https://example.page.link"
        AdConfig.shareTitle = "Scores"
        AdConfig.shareUrl = "https://store.example/app?id="
        val activity = open("m5")
        val app = shadowOf(RuntimeEnvironment.getApplication())

        activity.binding.share.performClick()
        // Share stays disabled while the link is built and is enabled again after a second of
        // idling.
        assertFalse(activity.binding.share.isEnabled)
        shadowOf(Looper.getMainLooper()).idle()
        val chooser = app.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The chooser wraps the send intent, whose text starts with the dynamic link domain and
        // carries the share URL.
        assertTrue(text, text.startsWith("https://example.page.link/") && text.contains("https://store.example/app?id="))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(activity.binding.share.isEnabled)

        activity.binding.whatsappShare.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // This share button targets one named package.
        assertEquals("com.whatsapp", app.nextStartedActivity.`package`)

        activity.binding.backBtn.performClick()
        val home = app.nextStartedActivity
        // Back sends the user to AdConfig's home activity with fromLiveMatch set and finishes this
        // screen.
        assertEquals(AdConfig.homeActivityClassName, home.component!!.className)
        assertTrue(home.getBooleanExtra("fromLiveMatch", false))
        assertTrue(activity.isFinishing)
    }
}
