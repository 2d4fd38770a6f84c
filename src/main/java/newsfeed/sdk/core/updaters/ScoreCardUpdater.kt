package newsfeed.sdk.core.updaters

import com.calvetec.newsfeedsdk.customview.ScoreCardView
import lib.json.GenericResponse
import org.json.JSONObject

/**
 * Applies a live score update to the scorecard view when it belongs to the match shown there: the
 * equation, and the header of each innings the update carries.
 */
class ScoreCardUpdater(
    private val liveScoreData: String,
    private val scoreCardView: ScoreCardView
) : Runnable {
    override fun run() {
        val data = GenericResponse(GenericResponse(liveScoreData)["data"].toString())
        // Updates for any other match are ignored.
        if (scoreCardView.fileName != data.getString("filename")) return
        scoreCardView.getTvMatchEquation()?.text = data.getString("Equation")
        val innings = GenericResponse(data["Innings"].toString())
        listOf(
            "First" to scoreCardView.firstInnings,
            "Second" to scoreCardView.secondInnings,
            "Third" to scoreCardView.thirdInnings,
            "Fourth" to scoreCardView.fourthInnings
        ).forEach { (key, inningsView) ->
            if (innings.map.containsKey(key)) {
                inningsView?.setScoreFromJson(JSONObject(innings[key].toString()))
            }
        }
    }
}
