/*
 * RecyclerView adapter that shows reels through data binding, with itself as each row's press
 * listener. On a press it wraps every reel in its own single-item FeedCard typed as big video
 * media. It then replaces the shared AppState.cardList with those cards and opens ReelsActivity,
 * passing only the pressed index in the intent.
 */
package app.feed.ui

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.AppState
import app.content.item.FeedCard
import app.content.item.NewsItem
import app.databinding.ReelBinding
import app.listener.OnItemPressListener
import com.calvetec.newsfeedsdk.activity.ReelsActivity
import live.cricket.scores.app.R
import java.util.ArrayList
import java.util.Locale

class ReelsAdapter(feedReels: List<NewsItem>) :
    RecyclerView.Adapter<ReelsAdapter.ReelViewHolder>(), OnItemPressListener {
    var reels: List<NewsItem> = feedReels

    inner class ReelViewHolder(val binding: ReelBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return reels.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReelViewHolder {
        return ReelViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.item_reel,
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ReelViewHolder, position: Int) {
        holder.binding.item = reels[position]
        holder.binding.listener = this
        holder.binding.position = position
    }

    override fun onItemPress(v: View, position: Int) {
        val intent = Intent(v.context, ReelsActivity::class.java)
        // The list is emptied first, so this index lines up with AppState.cardList.
        intent.putExtra("position", position)
        // With one card per reel, card indices equal reel indices: reels [r0, r1, r2] become three
        // cards, and a press at 2 opens on r2's card.
        val cardList = ArrayList<FeedCard>()
        for (x in reels) {
            val newsItems: ArrayList<NewsItem> = arrayListOf()
            newsItems.add(x)
            val card = FeedCard(newsItems)
            // The type text is the MEDIA_VIDEO_BIG enum name, lowercased with the device's default
            // locale.
            card.cardType =
                AppState.MediaType.MEDIA_VIDEO_BIG.toString().lowercase(Locale.getDefault())
            cardList.add(card)
        }
        AppState.cardList.clear()
        AppState.cardList.addAll(cardList)
        // The shared list is filled before the activity starts, so it already holds the new cards
        // when the activity launches.
        v.context.startActivity(intent)
    }
}
