/*
 * Answers an overs-list request by fetching the commentary for one over of one innings through
 * ScoreRepository. The request uses the view's file name, the "commentary" type and the given post
 * source. On success the reply is wrapped in an Over, which replaces the entry at the requested
 * position in the view's overs list. The adapter is pointed at that list and only that row is
 * redrawn.
 */
package app.ui.listeners

import sdk.cricket.core.model.Over
import sdk.cricket.core.model.match.CricketMatchDetailData
import f.d.a.s.scorecard.CommentaryResponse
import app.feed.ui.OversAdapter
import app.model.CommentaryCallback
import app.model.ScoreRepository
import com.calvetec.newsfeedsdk.customview.CommentaryView

/**
 * Fetches the commentary of an over and refreshes its row in the overs list.
 */
class ScorecardRequester(private val commentaryView: CommentaryView) : OversAdapter.OversAdapterListener {
    override fun requestScorecard(position: Int, over: Int, innings: Int, postSource: String) {
        ScoreRepository.getScorecard(object : CommentaryCallback {
            override fun onCommentarySuccess(commentaryResponse: CommentaryResponse) {
                // set replaces the existing placeholder, so the position must already exist in the
                // list or set throws.
                commentaryView.oversList.set(
                    position, Over(
                        over, commentaryResponse, innings
                    )
                )
                commentaryView.oversAdapter?.let { oversAdapter ->
                    with(commentaryView) {
                        oversAdapter.oversList = this.oversList
                    }
                }
                commentaryView.oversAdapter?.notifyItemChanged(position)
            }

            // Match detail replies play no part in this request and are ignored.
            override fun onSuccess(cricketMatchDetailData: CricketMatchDetailData) {}

        }, commentaryView.fileName, "commentary", postSource, innings, over)
    }
}
