package app.ui.listeners

import android.content.Context
import android.widget.LinearLayout
import app.model.RankingRepository
import com.calvetec.newsfeedsdk.customview.PlayerRankingView

/**
 * The player rankings page: a PlayerRankingView filled from player-ranking once it answers.
 */
class RankingListView(context: Context) : LinearLayout(context) {
    private val rankingView = PlayerRankingView(context, null)

    init {
        orientation = VERTICAL
        addView(rankingView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        RankingRepository.getPlayerRanking { rankingView.setData(it) }
    }
}
