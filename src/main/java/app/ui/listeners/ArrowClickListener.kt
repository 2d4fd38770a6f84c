package app.ui.listeners

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.calvetec.newsfeedsdk.customview.ScoreInningsView
import live.cricket.scores.app.R

/**
 * Opens or closes an innings card: the body's tables show or hide, and the header takes the dark
 * style with an up arrow when open, the light style with a down arrow when closed.
 */
class ArrowClickListener(
    private val arrow: ImageView,
    private val inningsView: ScoreInningsView
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context = inningsView.context
        if (inningsView.teamLayout?.visibility == View.VISIBLE) {
            inningsView.teamLayout?.visibility = View.GONE
            inningsView.mainLayout?.setBackgroundColor(Color.parseColor("#F7FBFF"))
            inningsView.tvTeam?.setTextColor(ContextCompat.getColor(context, R.color.cricket_feed_title))
            inningsView.tvTeamOvers?.setTextColor(ContextCompat.getColor(context, R.color.cricket_feed_grey))
            inningsView.tvTeamScore?.setTextColor(ContextCompat.getColor(context, R.color.cricket_feed_title))
            arrow.setImageResource(R.drawable.ic_down_arrow)
        } else {
            inningsView.teamLayout?.visibility = View.VISIBLE
            inningsView.mainLayout?.setBackgroundColor(Color.parseColor("#233E56"))
            inningsView.tvTeam?.setTextColor(ContextCompat.getColor(context, R.color.white))
            inningsView.tvTeamOvers?.setTextColor(Color.parseColor("#80FFFFFF"))
            inningsView.tvTeamScore?.setTextColor(ContextCompat.getColor(context, R.color.white))
            arrow.setImageResource(R.drawable.ic_up_arrow)
        }
    }
}
