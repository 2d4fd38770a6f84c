package app.feed.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemCommentaryBallByBallBinding
import app.databinding.ItemCommentaryOverBinding
import com.calvetec.newsfeedsdk.customview.CommentaryView
import f.d.a.s.scorecard.CommentaryDatum
import f.d.a.s.scorecard.CommentaryResponse
import live.cricket.scores.app.R
import sdk.cricket.core.model.Over

/**
 * The overs of one innings, newest first, each with its balls (item_commentary_over). Once the
 * last row is bound with its commentary, a row for the over before it is added and filled
 * through the commentary view's scoreListener, so the list walks back one over at a time down to
 * the first over.
 */
class OversAdapter(
    private val inningsType: Int,
    private val commentaryView: CommentaryView,
    var oversList: ArrayList<Over>
) : RecyclerView.Adapter<OversAdapter.OverViewHolder>() {

    /** Fetches the commentary of an over for the row at position. */
    interface OversAdapterListener {
        fun requestScorecard(position: Int, over: Int, innings: Int, postSource: String)
    }

    class OverViewHolder(val binding: ItemCommentaryOverBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OverViewHolder {
        val binding = DataBindingUtil.inflate<ItemCommentaryOverBinding>(
            LayoutInflater.from(parent.context), R.layout.item_commentary_over, parent, false
        )
        binding.ballsList.layoutManager = LinearLayoutManager(parent.context)
        return OverViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OverViewHolder, position: Int) {
        val over = oversList[position]
        holder.binding.setItem(over)
        // Entries without a ball are the end-of-over summary, shown in the over's heading.
        holder.binding.ballsList.adapter =
            BallsAdapter(over.commentary.commentaryDatum.orEmpty().filter { it.commentary != null })
        holder.binding.executePendingBindings()
        if (position == oversList.size - 1 && over.over > 0 && !over.commentary.commentaryDatum.isNullOrEmpty()) {
            // Posted: rows can't be added while the list lays out. A second bind of the same row
            // finds a newer last row and adds nothing.
            holder.itemView.post {
                if (oversList.lastOrNull() === over) {
                    oversList.add(Over(over.over - 1, CommentaryResponse(), inningsType))
                    notifyItemInserted(oversList.size - 1)
                    commentaryView.scoreListener.requestScorecard(
                        oversList.size - 1, over.over - 1, inningsType, commentaryView.postSource
                    )
                }
            }
        }
    }

    override fun getItemCount(): Int = oversList.size

    /** The balls of one over, in the commentary's order (item_commentary_ball_by_ball). */
    class BallsAdapter(private val balls: List<CommentaryDatum>) :
        RecyclerView.Adapter<BallsAdapter.BallViewHolder>() {

        class BallViewHolder(val binding: ItemCommentaryBallByBallBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BallViewHolder =
            BallViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.item_commentary_ball_by_ball, parent, false
                )
            )

        override fun onBindViewHolder(holder: BallViewHolder, position: Int) {
            holder.binding.setItem(balls[position])
            holder.binding.executePendingBindings()
        }

        override fun getItemCount(): Int = balls.size
    }
}
