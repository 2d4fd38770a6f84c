/*
 * Drives CryptoListActivity and the coin screens it opens under Robolectric, with data served by
 * StandInServer. Before each test the server is started and the SharedPrefsUtil store is cleared,
 * so no watchlist or tooltip count carries over. Each screen is built through launch with a
 * contentType extra, and tests wait on the main looper with awaitMain before reading the adapter.
 * Rows are found by laying the RecyclerView out at a fixed size and binding its children by coin
 * name. The tests cover paging and pull-to-refresh, the watchlist star across two open screens,
 * the one-time tooltip, the details screen and the price-alert pick.
 */
package com.calvetec.newsfeedsdk.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ads.view.SharedPrefsUtil
import app.databinding.ItemCryptoCoinBinding
import app.feed.ui.CoinAdapter
import app.model.CommentErrorLog
import host.StandInServer
import host.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CryptoListActivityTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        StandInServer.start()
        // Cleared synchronously with commit so each test starts with an empty watchlist and a
        // tooltip count of zero.
        SharedPrefsUtil.getInstance()!!.sharedPreferences!!.edit().clear().commit()
    }

    /**
     * setup takes the activity through create, start and resume before the controller is returned.
     */
    private fun launch(contentType: String): ActivityController<CryptoListActivity> =
        Robolectric.buildActivity(
            CryptoListActivity::class.java, Intent(context, CryptoListActivity::class.java).putExtra("contentType", contentType)
        ).setup()

    private val CryptoListActivity.list: RecyclerView get() = binding!!.recyclerView

    /** The row of a coin, by its name (laid out first). */
    private fun CryptoListActivity.row(name: String): ItemCryptoCoinBinding {
        // RecyclerView places child rows only after measure and layout; a 480 by 4000 exact box
        // gives it room to lay out the rows, and first throws if no laid-out row shows the name.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 4000)
        return (0 until list.childCount).map { ItemCryptoCoinBinding.bind(list.getChildAt(it)) }.first { it.coinName.text == name }
    }

    @Test
    fun coinsLoadPageByPageAndAPullLoadsTheFirstPageAnew() {
        val activity = launch("crypto_coins").get()
        // Page 0 holds four coins and fills the screen's end: page 1 (the last two) follows; a
        // scroll to the end asks for page 2 (none).
        awaitMain { activity.adapter!!.itemCount == 6 && activity.pageNumber == 2 }
        // Scrolling 2000 pixels reaches the list end, which asks for the next page; with none to
        // come the page number still advances and the count stays 6.
        activity.list.scrollBy(0, 2000)
        awaitMain { activity.pageNumber == 3 }
        assertEquals(6, activity.adapter!!.itemCount)
        assertEquals("₹5,659,297.28", activity.row("Bitcoin").coinPrice.text.toString())
        assertEquals("-2.06%", activity.row("Ethereum").coinChange.text.toString())

        val swipe = activity.binding!!.swipeRefresh
        swipe.isRefreshing = true
        // The listener is private to SwipeRefreshLayout, so it is read by reflection and called as
        // a pull would call it, with isRefreshing set first as a pull leaves it.
        val pull = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (pull.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The list starts again from the first page and pages on as before; nothing is added twice.
        assertEquals(0, activity.adapter!!.itemCount)
        // The refresh empties the adapter at once; the wait ends only when refreshing has stopped
        // and two pages are back.
        awaitMain { !swipe.isRefreshing && activity.pageNumber == 2 }
        assertEquals(6, activity.adapter!!.itemCount)
    }

    @Test
    fun aStarredCoinJoinsTheShownWatchlistAndLeavesIt() {
        val watchlist = launch("crypto_watchlist").get()
        // With the store empty from setUp, the watchlist screen starts with its empty text
        // showing.
        assertEquals(View.VISIBLE, watchlist.binding!!.emptyText.visibility)

        val all = launch("crypto_watchlist_edit").get()
        awaitMain { all.adapter!!.itemCount == 6 }
        // Starring in the edit screen updates the watchlist screen that is still open, without
        // relaunching it; a new CommentErrorLog reads the stored list back.
        all.row("Solana").cryptoSelected.performClick()
        assertEquals("solana", CommentErrorLog().watchlistString)
        assertEquals(1, watchlist.adapter!!.itemCount)
        all.row("Dogecoin").cryptoSelected.performClick()
        // Starring Dogecoin and then unstarring Solana leaves only dogecoin, so the open watchlist
        // still holds one coin.
        all.row("Solana").cryptoSelected.performClick()
        assertEquals("dogecoin", CommentErrorLog().watchlistString)
        assertEquals(1, watchlist.adapter!!.itemCount)

        // A new watchlist screen asks the servers for the watchlist's coins only.
        val again = launch("crypto_watchlist").get()
        awaitMain { again.adapter!!.itemCount == 1 }
        assertEquals(View.GONE, again.binding!!.emptyText.visibility)
    }

    @Test
    fun theWatchlistTooltipShowsOnce() {
        val first = launch("crypto_coins").get()
        awaitMain { first.adapter!!.itemCount > 0 }
        // Idling two seconds lets any delayed tooltip work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val tooltip = shadowOf(context).latestPopupWindow
        assertNotNull(tooltip)
        assertTrue(tooltip!!.isShowing)
        assertEquals(1L, SharedPrefsUtil.getInstance()!!.getLong(CoinAdapter.TOOLTIP_COUNT, 0))
        tooltip.dismiss()

        val second = launch("crypto_gainers").get()
        awaitMain { second.adapter!!.itemCount > 0 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // latestPopupWindow is still the one dismissed above, so its not showing means this screen
        // opened none and the count stayed 1.
        assertFalse(shadowOf(context).latestPopupWindow!!.isShowing)
        assertEquals(1L, SharedPrefsUtil.getInstance()!!.getLong(CoinAdapter.TOOLTIP_COUNT, 0))
    }

    @Test
    fun aCoinOpensItsDetailsWhoseStarTheListThenShows() {
        val list = launch("crypto_coins").get()
        awaitMain { list.adapter!!.itemCount == 6 }
        list.row("Bitcoin").root.performClick()
        // Clicking a row starts the details screen with the coin's id and symbol as extras.
        val opened = shadowOf(list).nextStartedActivity
        assertEquals(CryptoCoinDetailsActivity::class.java.name, opened.component?.className)
        assertEquals("bitcoin", opened.getStringExtra("coin_id"))
        assertEquals("btc", opened.getStringExtra("coin_symbol"))

        val details = Robolectric.buildActivity(CryptoCoinDetailsActivity::class.java, opened).setup()
        val screen = details.get()
        awaitMain { screen.coin != null }
        assertEquals("Bitcoin", screen.binding.titleText.text.toString())
        assertEquals("BTC", screen.binding.coinSymbol.text.toString())
        assertEquals("₹5,659,297.28", screen.binding.coinPrice.text.toString())
        // Five hourly prices: the axis labels them with times of day.
        assertEquals(5, screen.chart.points.size)
        assertTrue(screen.chart.axisLabels().all { it.matches(Regex("\\d{1,2}:\\d\\d")) })
        // The pager's page selects its tab.
        (screen.binding.viewPager.getChildAt(0) as RecyclerView).adapter!!.let { assertEquals(2, it.itemCount) }
        assertEquals(0, (screen.binding.tabsList.adapter as app.feed.ui.TabsAdapter).selectedPosition)

        screen.binding.setPriceAlert.performClick()
        val alert = shadowOf(screen).nextStartedActivity
        assertEquals(CryptoAlertActivity::class.java.name, alert.component?.className)
        assertEquals("bitcoin", alert.getStringExtra("coin_id"))

        screen.binding.cryptoSelected.performClick()
        assertEquals("bitcoin", CommentErrorLog().watchlistString)
        details.pause().stop().destroy()
        // Destroying the details screen clears the static refreshListener, and the star set there
        // has already reached the list's adapter.
        assertNull(CryptoCoinDetailsActivity.refreshListener)
        assertEquals("bitcoin", list.adapter!!.watchlist)
    }

    @Test
    fun aCoinPickedInThePriceAlertsOpensItsNewAlert() {
        val list = launch("crypto_coins").get()
        awaitMain { list.adapter!!.itemCount > 0 }
        list.binding!!.priceAlerts.performClick()
        // The price-alert screen is started for a result and with no coin_id; a result carrying
        // ethereum under CoinId makes the list start a screen for that coin.
        val alerts = shadowOf(list).nextStartedActivityForResult
        assertEquals(CryptoAlertActivity::class.java.name, alerts.intent.component?.className)
        assertNull(alerts.intent.getStringExtra("coin_id"))
        shadowOf(list).receiveResult(alerts.intent, android.app.Activity.RESULT_OK, Intent().putExtra("CoinId", "ethereum"))
        assertEquals("ethereum", shadowOf(list).nextStartedActivity.getStringExtra("coin_id"))
    }
}
