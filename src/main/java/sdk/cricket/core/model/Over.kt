package sdk.cricket.core.model

import f.d.a.s.scorecard.CommentaryResponse

/**
 * The ball-by-ball commentary of one over of an innings (1 to 4).
 */
data class Over(
    var over: Int = 0,
    var commentary: CommentaryResponse = CommentaryResponse(),
    var innings: Int = 0
) {
    /** An over is completed once its end-of-over summary is in the commentary. */
    val isCompleted: Boolean
        get() = commentary.commentaryDatum?.any { it.summary != null } == true
}
