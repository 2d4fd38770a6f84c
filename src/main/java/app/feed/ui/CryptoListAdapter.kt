/*
 * Binds each coin to an item_crypto_gainers row and gives the row a click listener that opens the
 * coin's details. coins is a public var read both at bind time and at tap time, so replacing it
 * needs a notify call.
 */
package app.feed.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.content.item.NewsItem
import app.databinding.ItemCryptoGainersBinding
import live.cricket.scores.app.R

/**
 * A strip of coins (gainers, losers): image, symbol, price and change; a tap opens the coin.
 */
class CryptoListAdapter(var coins: List<NewsItem>) : RecyclerView.Adapter<CryptoListAdapter.CoinViewHolder>() {

    class CoinViewHolder(val binding: ItemCryptoGainersBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = coins.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoinViewHolder =
        CoinViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_crypto_gainers, parent, false))

    override fun onBindViewHolder(holder: CoinViewHolder, position: Int) {
        holder.binding.setItem(coins[position])
        // The position is set on the binding as well as on the click listener.
        holder.binding.setPosition(position)
        holder.binding.executePendingBindings()
        // A new listener is set on every bind; it keeps the bind-time position and looks the coin
        // up in coins only when tapped.
        holder.itemView.setOnClickListener(CryptoListClickListener(holder, this, position))
    }
}
