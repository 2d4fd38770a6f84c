package newsfeed.sdk.core.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.model.CommentaryCallback
import app.model.ScoreRepository
import com.calvetec.newsfeedsdk.customview.ScoreCardView
import f.d.a.s.scorecard.CommentaryResponse
import live.cricket.scores.app.R
import sdk.cricket.core.model.match.CricketMatchDetailData

/**
 * The scorecard tab of a match: loads the match's scorecard and binds it to its ScoreCardView.
 * Arguments: "param1" the match's file name and "postSource".
 */
class ScoreCardFragment : Fragment() {

    /** Null until the view is created; live score updates go to it. */
    var scoreCardView: ScoreCardView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_score_card, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scoreCardView = view.findViewById(R.id.scoreCardView)
        val fileName = arguments?.getString("param1").orEmpty()
        ScoreRepository.getMatchDetail(object : CommentaryCallback {
            override fun onCommentarySuccess(commentaryResponse: CommentaryResponse) {}

            override fun onSuccess(cricketMatchDetailData: CricketMatchDetailData) {
                scoreCardView?.bindScoreCard(cricketMatchDetailData, fileName)
            }
        }, fileName, "scorecard", arguments?.getString("postSource").orEmpty())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        scoreCardView = null
    }
}
