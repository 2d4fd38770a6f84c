/*
 * Opens the coin details screen for the coin at the stored position in the adapter's coins list,
 * passing only that coin's id.
 */
package app.feed.ui

import android.content.Intent
import android.view.View
import com.calvetec.newsfeedsdk.activity.CryptoCoinDetailsActivity

class CryptoListClickListener(
    val holder: CryptoListAdapter.CoinViewHolder,
    val adapter: CryptoListAdapter,
    val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val intent = Intent(holder.itemView.context, CryptoCoinDetailsActivity::class.java)
        intent.putExtra("coin_id", adapter.coins[position].coinId)
        holder.itemView.context.startActivity(intent)
    }
}
