package com.calvetec.newsfeedsdk.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import app.AppState
import app.content.Interest
import host.StandInServer
import host.awaitMain
import newsfeed.sdk.core.fragments.PwaFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URL
import java.time.Duration
import live.cricket.scores.app.R

@RunWith(RobolectricTestRunner::class)
class PWACricketTabsActivityTest {

    @Test
    fun opensOnTheAskedTabAndBackWalksItsPageHistory() {
        StandInServer.start()
        AppState.interests["cricket"] = Interest(keyId = "cricket-id", label = "Cricket")
        val items = JSONObject(URL("${StandInServer.baseUrl}get-cricket-tabs").readText())
            .getJSONArray("cards").getJSONObject(0).getJSONArray("items")
        val keys = (0 until items.length()).map { items.getJSONObject(it).getString("key_id") }
        val activity = Robolectric.buildActivity(
            PWACricketTabsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PWACricketTabsActivity::class.java).putExtra("interest", "results")
        ).setup().get()
        // The page index of the "results" tab in the server's order is the one the activity must
        // open at.
        val position = keys.indexOf("results")
        // The tabs arrive on a network thread, so the loop sleeps in real time and then advances
        // the main looper by 30 ms. It stops once the fragment at that index has a view, or fails
        // after 20 seconds.
        val deadline = System.currentTimeMillis() + 20_000
        while ((activity.fragments.getOrNull(position) as? PwaFragment)?.view == null) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for the tabs" }
            Thread.sleep(30)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30))
        }
        assertEquals(View.GONE, activity.binding.pbLoading.visibility)
        assertEquals(position, activity.binding.vpCricketFeed.currentItem)
        val page = activity.fragments[position] as PwaFragment
        val web: WebView = page.binding.webView
        // The page's web view must have loaded that tab's pwa_link.
        assertEquals(items.getJSONObject(position).getString("pwa_link"), shadowOf(web).lastLoadedUrl)

        // When the web view can go back, back goes back one page (one goBack call) and the
        // activity stays open. Once it cannot go back, back finishes the activity.
        shadowOf(web).setCanGoBack(true)
        activity.onBackPressed()
        assertEquals(1, shadowOf(web).goBackInvocations)
        assertFalse(activity.isFinishing)
        shadowOf(web).setCanGoBack(false)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun tabsThatCannotBeHadEndTheSpinnerAndBackCloses() {
        // The requests are pointed at a loopback address that the test expects to give no tabs,
        // and the wait lasts until the spinner is hidden.
        val activity = StandInServer.at("http://127.0.0.1:9/") {
            Robolectric.buildActivity(PWACricketTabsActivity::class.java).setup().get()
                .also { awaitMain { it.binding.pbLoading.visibility == View.GONE } }
        }
        assertEquals(activity.getString(R.string.error_some_issue_occurred), ShadowToast.getTextOfLatestToast())
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
