package app.alerts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.model.CommentaryCallback
import app.model.ScoreRepository
import com.calvetec.newsfeedsdk.customview.CommentaryView
import f.d.a.s.scorecard.CommentaryResponse
import live.cricket.scores.app.R
import sdk.cricket.core.model.match.CricketMatchDetailData

/**
 * The commentary tab of a match: loads the match's commentary details and binds them to its
 * CommentaryView. The match comes in fields, set before the fragment is shown.
 */
class CommentaryFragment : Fragment() {
    var fileName = ""
    var matchType = ""
    var postSource = ""

    /** Null until the view is created; live score updates go to it. */
    var commentaryView: CommentaryView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_commentary, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        commentaryView = view.findViewById(R.id.commentaryView)
        ScoreRepository.getMatchDetail(object : CommentaryCallback {
            override fun onCommentarySuccess(commentaryResponse: CommentaryResponse) {}

            override fun onSuccess(cricketMatchDetailData: CricketMatchDetailData) {
                commentaryView?.bindScoreCard(cricketMatchDetailData, matchType, fileName, postSource)
            }
        }, fileName, "commentary", postSource)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        commentaryView = null
    }
}
