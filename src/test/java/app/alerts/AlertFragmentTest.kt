/*
 * Tests AlertFragment, the coin picker, hosted alone in an AppCompatActivity against
 * StandInServer. open() adds the fragment and waits until three pages have been requested. rows()
 * lays out the RecyclerView at a fixed size, so that the rows get child views whose texts can be
 * read. The tests cover paging with its trailing load-more row, name filtering through searchText,
 * keeping the scroll offset across a new page, one entry per coin after repeated search answers,
 * and the result the host activity finishes with.
 */
package app.alerts

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.crypto.search.CryptoSearchResponse
import app.model.CryptoAlertApi
import host.StandInServer
import host.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The coin picker of a new price alert, in a screen of its own. */
@RunWith(RobolectricTestRunner::class)
class AlertFragmentTest {

    @Before
    fun setUp() = StandInServer.start()

    /**
     * The host is returned too, since the picked coin is checked on the activity's result.
     */
    private fun open(): Pair<AppCompatActivity, AlertFragment> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val picker = AlertFragment()
        // commitNow attaches the fragment's view at once, so loading has started before awaitMain
        // polls.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, picker).commitNow()
        // Page 0 (four coins) and page 1 (two) fill the list; page 2 is empty.
        awaitMain { picker.coinListAdapter?.itemCount == 7 && picker.pageIndex == 3 }
        return activity to picker
    }

    /**
     * Collects texts depth-first in child order, so a coin row's list starts with the name and
     * then the symbol.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOf()
    }

    private fun AlertFragment.rows(): List<List<String>> {
        val list = binding.recyclerView
        // Exact measure specs stand in for a window that never lays the list out; the tall height
        // lets rows beyond the first screenful be bound too.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 4000)
        return (0 until list.childCount).map { texts(list.getChildAt(it)) }
    }

    @Test
    fun coinsLoadPageByPageEndingInALoadMoreRowAndTypingFiltersThemByName() {
        val (_, picker) = open()
        val rows = picker.rows()
        // Row 0 is the first coin of page 0, and row 5 is the second coin of page 1, the last coin
        // in the list.
        assertEquals(listOf("Bitcoin", "BTC"), rows.first().take(2))
        assertEquals(listOf("Dogecoin", "DOGE"), rows[5].take(2))
        // The seventh row has no text. It is the load-more row, which is why the adapter counts 7
        // while coinList holds 6.
        assertEquals(listOf<String>(), rows.last())
        assertEquals(6, picker.coinList.size)

        // Matching ignores case: "COIN" finds the three names ending in "coin", and "sol" finds
        // "Solana".
        picker.binding.searchText.setText("COIN")
        assertEquals(listOf("Bitcoin", "Litecoin", "Dogecoin"), picker.rows().map { it.first() })
        picker.binding.searchText.setText("sol")
        assertEquals(listOf("Solana"), picker.rows().map { it.first() })
        picker.binding.searchText.setText("")
        // Clearing the filter brings back the six coins, without the load-more row.
        assertEquals(6, picker.rows().size)
    }

    @Test
    fun aNextPageKeepsTheRowsScrolledToAndSearchesAddNoCoinTwice() {
        val (_, picker) = open()
        val list = picker.binding.recyclerView
        // Scrolls 40 pixels, so a list that jumped back to the top after the next page would show
        // a changed offset.
        list.scrollBy(0, 40)
        val scrolled = list.computeVerticalScrollOffset()
        assertTrue(scrolled > 0)
        // Called directly rather than by scrolling to the end; pageIndex moves from 3 to 4 once
        // that page is handled.
        picker.scrollListener!!.onLoadMore(3)
        awaitMain { picker.pageIndex == 4 }
        assertEquals(scrolled, list.computeVerticalScrollOffset())

        var answers = 0
        // Feeds the same search answer twice through onSuccess; Solana must still appear only once
        // afterwards.
        repeat(2) {
            CryptoAlertApi().searchCryptoCoins("sol", object : CryptoAlertApi.CryptoSearchCallback {
                override fun onSuccess(cryptoResponse: CryptoSearchResponse) = picker.onSuccess(cryptoResponse).also { answers++ }
            })
        }
        awaitMain { answers == 2 }
        picker.binding.searchText.setText("sol")
        assertEquals(listOf("Solana"), picker.rows().map { it.first() })
    }

    @Test
    fun aPickedCoinReturnsItsIdAndBackReturnsNothing() {
        val (activity, picker) = open()
        val list = picker.binding.recyclerView
        picker.rows()
        (0 until list.childCount).map { list.getChildAt(it) }.first { "Ethereum" in texts(it) }.performClick()
        // Picking a coin finishes the host with RESULT_OK and the coin's id, here "ethereum",
        // under the CoinId extra.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("ethereum", shadowOf(activity).resultIntent.getStringExtra("CoinId"))

        // A second host is opened, since the first one has already finished.
        val (other, second) = open()
        second.binding.backBtn.performClick()
        assertTrue(other.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(other).resultCode)
        // Back finishes the host with RESULT_CANCELED and no result intent.
        assertNull(shadowOf(other).resultIntent)
    }
}
