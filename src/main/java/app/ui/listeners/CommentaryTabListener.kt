/*
 * Maps a clicked innings tab to an innings number and asks the commentary view to load that
 * innings' overs. Positions 0 to 3 become innings 1 to 4. Each call passes the match score data,
 * the post source, and that innings' overs and allotted overs. Any other position loads nothing.
 */
package app.ui.listeners

import android.view.View
import app.listener.OnTabClickListener
import com.calvetec.newsfeedsdk.customview.CommentaryView

/**
 * Loads the overs of the innings whose tab was clicked.
 */
class CommentaryTabListener(private val commentaryView: CommentaryView) : OnTabClickListener {
    override fun onTabClicked(v: View, position: Int) {
        try {
            // For example, tab 1 loads innings 2 with the second innings' overs. The overs values
            // may be null when that innings has no scores yet.
            when (position) {
                0 -> {
                    commentaryView.loadOversData(
                        1,
                        commentaryView.scoreData!!,
                        commentaryView.postSource,
                        commentaryView.scoreData?.innings?.first?.scores?.overs,
                        commentaryView.scoreData?.innings?.first?.scores?.allottedOvers
                    )
                }
                1 -> {
                    commentaryView.loadOversData(
                        2,
                        commentaryView.scoreData!!,
                        commentaryView.postSource,
                        commentaryView.scoreData?.innings?.second?.scores?.overs,
                        commentaryView.scoreData?.innings?.second?.scores?.allottedOvers
                    )
                }
                2 -> {
                    commentaryView.loadOversData(
                        3,
                        commentaryView.scoreData!!,
                        commentaryView.postSource,
                        commentaryView.scoreData?.innings?.third?.scores?.overs,
                        commentaryView.scoreData?.innings?.third?.scores?.allottedOvers
                    )
                }
                3 -> {
                    commentaryView.loadOversData(
                        4,
                        commentaryView.scoreData!!,
                        commentaryView.postSource,
                        commentaryView.scoreData?.innings?.fourth?.scores?.overs,
                        commentaryView.scoreData?.innings?.fourth?.scores?.allottedOvers
                    )
                }
            }
        } catch (e: Exception) {
            // If scoreData is null, the !! throws and ends up here, so a click made before score
            // data exists loads nothing.
            e.printStackTrace()
        }
    }
}
