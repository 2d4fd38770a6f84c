package app.feed.ui

import app.ads.view.SharedPrefsUtil
import p.a.a.a.a.g

class TooltipRunnable(private val tooltip: g, private val holder: CoinAdapter.CoinRowHolder, private val owner: CoinAdapter) : Runnable{
    override fun run() {
        try {
            // Empty lambdas replace any earlier callbacks before the tooltip is shown.
            tooltip.O = { }
            tooltip.M = { }
            tooltip.N = { }
            tooltip.f(holder.view.cryptoSelected, g.c.BOTTOM, true)
            // The flag and counter change only after the tooltip call returns. If that call
            // throws, neither changes.
            owner.isTooltipShown = true
            // Count how often the watchlist tooltip has been shown
            SharedPrefsUtil.getInstance()!!.setLong(
                "showWatchlistTooltip",
                SharedPrefsUtil.getInstance()!!.getInt("showWatchlistTooltip", 0) + 1.toLong()
            )
        }catch (e: Exception){
            e.printStackTrace()
        }
    }
}
