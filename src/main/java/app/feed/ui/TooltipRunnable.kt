package app.feed.ui

import android.widget.PopupWindow
import app.ads.view.SharedPrefsUtil

class TooltipRunnable(private val tooltip: PopupWindow, private val holder: CoinAdapter.CoinRowHolder, private val owner: CoinAdapter) : Runnable{
    override fun run() {
        try {
            // No earlier dismiss callback is kept; the tooltip shows below the star.
            tooltip.setOnDismissListener(null)
            tooltip.showAsDropDown(holder.view.cryptoSelected)
            // The flag and counter change only after the tooltip call returns. If that call
            // throws, neither changes.
            owner.isTooltipShown = true
            // Count how often the watchlist tooltip has been shown
            SharedPrefsUtil.getInstance()!!.setLong(
                CoinAdapter.TOOLTIP_COUNT,
                SharedPrefsUtil.getInstance()!!.getLong(CoinAdapter.TOOLTIP_COUNT, 0) + 1.toLong()
            )
        }catch (e: Exception){
            e.printStackTrace()
        }
    }
}
