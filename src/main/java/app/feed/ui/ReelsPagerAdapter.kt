package app.feed.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.content.item.FeedCard
import app.databinding.VideoFeedItemBinding
import app.listener.OnPageChangedListener
import live.cricket.scores.app.R

/**
 * Reels one screen each (item_video_big): the reel in view plays, the others wait. pageIndex is the
 * last page of reels loaded; a reel that ends tells pageChangedListener.
 */
class ReelsPagerAdapter(
    val items: ArrayList<FeedCard>,
    private val pageChangedListener: OnPageChangedListener?
) : RecyclerView.Adapter<ReelsPagerAdapter.ReelViewHolder>() {

    var pageIndex = 0

    class ReelViewHolder(val binding: VideoFeedItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ReelViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_video_big, parent, false)
    )

    override fun onBindViewHolder(holder: ReelViewHolder, position: Int) {
        holder.binding.setItem(items[position])
        holder.binding.setPosition(position)
        holder.binding.setPageChangedListener(pageChangedListener)
        holder.binding.executePendingBindings()
    }

    override fun onViewRecycled(holder: ReelViewHolder) {
        holder.binding.playerView.player?.playWhenReady = false
    }

    companion object {
        /** Plays the reel at position in list and pauses the others shown. */
        fun play(list: RecyclerView, position: Int) {
            for (i in 0 until list.childCount) {
                val holder = list.getChildViewHolder(list.getChildAt(i)) as? ReelViewHolder ?: continue
                holder.binding.playerView.player?.playWhenReady = holder.bindingAdapterPosition == position
            }
        }

        /** Pauses every reel shown in list. */
        fun pause(list: RecyclerView) = play(list, RecyclerView.NO_POSITION)
    }
}
