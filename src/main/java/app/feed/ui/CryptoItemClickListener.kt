/*
 * Opens the coin details screen for a tapped crypto row, passing the coin's id and symbol. It then
 * puts a CoinRefreshListener, built from the adapter and the row holder, into the details
 * activity's shared refreshListener field.
 */
package app.feed.ui

import android.content.Intent
import android.view.View
import app.ads.view.SharedPrefsUtil
import app.content.item.NewsItem
import com.calvetec.newsfeedsdk.activity.CryptoCoinDetailsActivity
import kotlin.jvm.internal.Ref

class CryptoItemClickListener(
    val holder: CoinAdapter.CoinRowHolder,
    val cryptoItem: NewsItem,
    val owner: CoinAdapter,
    val isCryptoGainer: Ref.BooleanRef
) : View.OnClickListener {

    override fun onClick(view: View) {
        try {
            val intent = Intent(holder.itemView.context, CryptoCoinDetailsActivity::class.java)
            intent.putExtra("coin_id", cryptoItem.coinId)
            intent.putExtra("coin_symbol", cryptoItem.coinSymbol)
            // If building or launching the intent throws, the catch skips every later step, so no
            // refresh listener is set.
            holder.itemView.context.startActivity(intent)

            // Each source screen only touches the shared preferences companion
            if (owner.isFullList) {
                val source = owner.listType
                if (source == "crypto_gainers") {
                    SharedPrefsUtil.Companion
                } else if (source == "crypto_losers") {
                    SharedPrefsUtil.Companion
                } else {
                    SharedPrefsUtil.Companion
                }
            } else {
                if (isCryptoGainer.element) {
                    SharedPrefsUtil.Companion
                } else {
                    SharedPrefsUtil.Companion
                }
            }

            // This runs after startActivity, which returns before the details screen is created.
            // Each tap overwrites the listener left by the last one.
            CryptoCoinDetailsActivity.refreshListener = CoinRefreshListener(owner, holder)
        } catch (e: Exception) {
        }
    }
}
