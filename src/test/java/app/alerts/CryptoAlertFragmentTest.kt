/*
 * Runs CryptoAlertActivity under Robolectric against StandInServer and follows which fragment sits
 * in R.id.baseFragment. setUp clears every shared preference and stores a random JWT, so each test
 * starts as a user with no alerts. The first test checks the empty alert list, and that its add
 * button swaps in the coin picker and back returns to the list. The second test launches with
 * coin_id and coin_name extras, which opens PriceAlertFragment. It then types a price on the
 * number pad and follows the new alert into the list and onto the server.
 */
package app.alerts

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import app.ads.view.SharedPrefsUtil
import app.model.CryptoAlertApi
import com.calvetec.newsfeedsdk.activity.CryptoAlertActivity
import host.StandInServer
import host.awaitMain
import live.cricket.scores.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.UUID

/** The price alert screens in their host: the alert list, the coin picker, a new alert. */
@RunWith(RobolectricTestRunner::class)
class CryptoAlertFragmentTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        StandInServer.start()
        // clear() drops whatever earlier tests saved, including any earlier token, before the
        // fresh one is put in.
        SharedPrefsUtil.getInstance()!!.sharedPreferences!!.edit().clear().putString("JWT_TOKEN", UUID.randomUUID().toString()).commit()
    }

    /**
     * The fragment now in the host's container; pending transactions must run before this reflects
     * them.
     */
    private fun CryptoAlertActivity.shown() = supportFragmentManager.findFragmentById(R.id.baseFragment)

    /**
     * Compares the resource id Robolectric recorded for the drawable, not the pixels.
     */
    private fun ImageView.shows(drawable: Int) = shadowOf(this.drawable).createdFromResId == drawable

    @Test
    fun withoutAlertsTheListSaysSoAndItsAddButtonOpensTheCoinPicker() {
        val host = Robolectric.buildActivity(CryptoAlertActivity::class.java).setup().get()
        val list = host.shown() as CryptoAlertFragment
        awaitMain { list.binding.noPriceAlerts.visibility == View.VISIBLE }
        // In the empty state both the loader and the alert list are hidden.
        assertEquals(View.GONE, list.binding.pbLoading.visibility)
        assertEquals(View.GONE, list.binding.cryptoPriceAlert.visibility)

        list.binding.noPriceCryptoPriceAlert.performClick()
        // The fragment swap runs on the main looper, so the looper is idled before checking.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.shown() is AlertFragment)
        host.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.shown() is CryptoAlertFragment)
    }

    @Test
    fun aPriceTypedOnTheNumberPadBecomesAnAlertTheListShows() {
        // With coin extras the host opens directly on the price form instead of the list.
        val host = Robolectric.buildActivity(
            CryptoAlertActivity::class.java,
            Intent(context, CryptoAlertActivity::class.java).putExtra("coin_id", "solana").putExtra("coin_name", "Solana")
        ).setup().get()
        val price = host.shown() as PriceAlertFragment
        val form = price.binding
        // The reference price is the coin's current price (172.3 dollars in rupees).
        awaitMain { form.currPrice.text.isNotEmpty() }
        assertEquals("₹14335.36", form.currPrice.text.toString())
        assertEquals("Solana", form.coinName.text.toString())

        // Each key is its own view in numPad; the ids are clicked in the order given, so the
        // digits are typed in that order.
        fun press(vararg keys: Int) = keys.forEach { form.numPad.findViewById<View>(it).performClick() }
        // No price, or a zero one, is refused.
        form.cryptoPriceAlert.performClick()
        press(R.id.key0)
        form.cryptoPriceAlert.performClick()
        // After the two refused submits, with nothing typed and then with "0", the form still
        // shows its list and no loading indicator.
        assertEquals(View.VISIBLE, form.recyclerView.visibility)
        assertEquals(View.GONE, form.loadingIndicator.visibility)

        // 99 is below the current price of 14335.36, so the icon shows the lower threshold; three
        // more nines make 99999, which is above it and flips the icon to the upper one.
        press(R.id.key9, R.id.key9)
        assertEquals("99", form.editPrice.text.toString())
        assertTrue(form.thresholdIcon.shows(R.drawable.ic_crypto_alert_lower_threshold))
        press(R.id.key9, R.id.key9, R.id.key9)
        assertTrue(form.thresholdIcon.shows(R.drawable.ic_crypto_alert_upper_threshold))

        // A valid price starts the save with the loading indicator shown; once the save is done,
        // the list replaces the form.
        form.cryptoPriceAlert.performClick()
        assertEquals(View.VISIBLE, form.loadingIndicator.visibility)
        awaitMain { host.shown() is CryptoAlertFragment }
        val list = host.shown() as CryptoAlertFragment
        assertEquals(View.GONE, list.binding.backBtn.visibility)
        // The price form is removed, not kept behind the list.
        assertTrue(host.supportFragmentManager.fragments.none { it is PriceAlertFragment })
        // Advances the main looper's clock by one second, so work the list posted with a delay up
        // to then runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        awaitMain { list.binding.rvPosts.adapter?.itemCount == 1 }
        assertEquals(View.GONE, list.binding.noPriceAlerts.visibility)

        var saved: CryptoAlertApi.CryptoListData? = null
        // Reads the alerts from the server directly, so the saved alert is checked apart from what
        // the list shows.
        CryptoAlertApi().getCryptoAlertView(object : CryptoAlertApi.CryptoAlertCallback {
            override fun onSuccess(cryptoResponse: CryptoAlertApi.CryptoListData, nextUrl: String, currentTime: Long) {
                saved = cryptoResponse
            }
        })
        awaitMain { saved != null }
        // Exactly one card with exactly one item, whose coinId is the coin_id passed at launch.
        assertEquals("solana", saved!!.cards.single().items.single().coinId)
    }
}
