/*
 * Opens the coin details screen for a tapped coin row and passes the item's coin id and symbol as
 * extras; any exception while building or starting the intent is swallowed.
 */
package app.feed.ui

import android.content.Intent
import android.view.View
import app.content.item.NewsItem
import com.calvetec.newsfeedsdk.activity.CryptoCoinDetailsActivity

class CoinClickListener(private val holder: CoinAdapter.CoinHolder, private val cryptoItem: NewsItem)  : View.OnClickListener{
    override fun onClick(v: View?) {
        try {
            val i = Intent(holder.itemView.context, CryptoCoinDetailsActivity::class.java)
            i.putExtra("coin_id", cryptoItem.coinId)
            i.putExtra("coin_symbol", cryptoItem.coinSymbol)
            holder.itemView.context.startActivity(i)
        } catch (e: Exception){}
    }
}
