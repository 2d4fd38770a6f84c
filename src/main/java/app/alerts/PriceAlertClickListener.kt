/*
 * Sends a price alert for the owner's coin from the typed price, showing the loading indicator
 * meanwhile.
 */
package app.alerts

import android.view.View
import app.model.CryptoAlertApi

class PriceAlertClickListener(private val owner: PriceAlertFragment): View.OnClickListener {
    override fun onClick(view: View?) {
        try {
            // Blank, unparsable or zero text gives 0.0, so the click does nothing.
            if ((owner.binding.editPrice.text.toString().toDoubleOrNull() ?: 0.0) == 0.0) return
        } catch (e: Exception) {
            e.printStackTrace()
        }
        owner.binding.recyclerView.visibility = View.GONE
        owner.binding.loadingIndicator.visibility = View.VISIBLE
        val thresholdMin:Double?
        val thresholdMax:Double?
        try {
            // A price above the current one sets only the minimum (120 against 100); an equal or
            // lower one sets only the maximum.
            if (owner.binding.editPrice.text.toString().toDouble() > owner.currentPrice!!) {
                thresholdMin = owner.binding.editPrice.text.toString().toDouble()
                thresholdMax = null
            }
            else {
                thresholdMin = null
                thresholdMax = owner.binding.editPrice.text.toString().toDouble()
            }
        } catch (e: Exception) {
            // A null current price throws here, so the list returns and nothing is sent.
            e.printStackTrace()
            owner.binding.recyclerView.visibility = View.VISIBLE
            owner.binding.loadingIndicator.visibility = View.GONE
            return
        }
        CryptoAlertApi().addCryptoAlert(
            owner.coinId,
            thresholdMin,
            thresholdMax,
            AlertCreateCallback(owner))
    }
}
