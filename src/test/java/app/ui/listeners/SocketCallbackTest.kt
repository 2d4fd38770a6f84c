package app.ui.listeners

import android.os.Looper
import app.AppState
import app.ads.view.SocketClient
import app.content.item.FeedCard
import app.content.item.NewsItem
import host.StandInServer
import host.awaitMain
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SocketCallbackTest {

    @Test
    fun anUpdateReloadsTheLiveMatchesOnlyWhenItsMatchIsListed() {
        StandInServer.start()
        AppState.cardsMap["live_matches"] = arrayListOf(FeedCard(listOf(NewsItem(id = "m1")), "cricket_matches_live"))
        var reloads = 0
        SocketClient.callback = SocketCallback { reloads++ }
        awaitMain { SocketClient.isConnected() }

        StandInServer.pushLiveScore("m2")
        val data = JSONObject(StandInServer.pushLiveScore("m1")).getJSONObject("data")
        awaitMain { reloads > 0 }
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, reloads)

        val cards = AppState.cardsMap["live_matches"]!!
        assertTrue(cards.all { it.cardType == "cricket_matches_live" })
        val m1 = cards.flatMap { it.items }.first { it.id == "m1" }
        val second = data.getJSONObject("Innings").getJSONObject("Second")
        val line = "${second.getString("Runs")}/${second.getString("Wickets")} (${second.getString("Overs")})"
        assertTrue(m1.content!!.description!!, m1.content!!.description!!.endsWith(line))
    }
}
