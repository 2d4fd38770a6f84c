package app.model

import f.d.a.s.scorecard.CommentaryResponse
import sdk.cricket.core.model.match.CricketMatchDetailData

/**
 * Receives an over's commentary or a match's details from ScoreRepository.
 */
interface CommentaryCallback {
    fun onCommentarySuccess(commentaryResponse: CommentaryResponse)
    fun onSuccess(cricketMatchDetailData: CricketMatchDetailData)

    /** A failed request; nothing by default. */
    fun onFailure(error: Throwable) {}
}
