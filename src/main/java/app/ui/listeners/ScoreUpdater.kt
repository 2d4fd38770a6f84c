/*
 * Parses a live score JSON string and applies it to the commentary view only when its data block
 * names the view's file. The match equation line is rewritten first. For test matches it is
 * prefixed with the session label that buildSessionLabel builds from the stored day and session;
 * other match types show the equation as sent. Each innings present in the update then sets its
 * own score and overs views. The first and second innings set team A and team B, and the third and
 * fourth set the extra test views. Innings missing from the update leave their views untouched.
 */
package app.ui.listeners

import com.calvetec.newsfeedsdk.customview.CommentaryView
import lib.json.GenericResponse

/**
 * Applies a live score update to the commentary view when it belongs to the match shown there.
 */
class ScoreUpdater(
    private val liveScoreData: String,
    private val commentaryView: CommentaryView
) : Runnable {
    override fun run() {
        val response = GenericResponse(liveScoreData)
        val data = GenericResponse(response["data"].toString())
        // Updates for any other match are ignored.
        if (commentaryView.fileName == data.getString("filename")) {
            /**Match Equation*/
            try {
                // The type is lowercased, so "Test" and "TEST" also match. A null scoreData or
                // type takes the plain-equation branch.
                if (commentaryView.scoreData?.type?.lowercase() == "test") {
                    // With no equation the label stands alone; otherwise the text reads "label -
                    // equation".
                    if (data.getString("Equation").isEmpty()) {
                        commentaryView.tvMatchEquation?.text = commentaryView.buildSessionLabel(
                            commentaryView.scoreData!!.day,
                            commentaryView.scoreData!!.session
                        )
                    } else {
                        commentaryView.tvMatchEquation?.text = "${
                            commentaryView.buildSessionLabel(
                                commentaryView.scoreData!!.day,
                                commentaryView.scoreData!!.session
                            )
                        } - ${data.getString("Equation")}"
                    }
                } else {
                    commentaryView.tvMatchEquation?.text = data.getString("Equation")
                }
            } catch (e: java.lang.Exception) {
                // If building the session label throws, fall back to showing the raw equation.
                e.printStackTrace()
                commentaryView.tvMatchEquation?.text = data.getString("Equation")
            }

            /**Innings Score&Overs*/
            val innings = GenericResponse(data["Innings"].toString())
            // Each innings is parsed only when its key is present. For example, an update that
            // carries only "First" with Runs 120, Wickets 3 and Overs 15.2 sets "120/3" and "(15.2
            // ov)" for team A.
            if (innings.map.containsKey("First")) {
                val first = GenericResponse(innings["First"].toString())
                commentaryView.tvTeamAScore?.text = "${first.getString("Runs")}/${
                    first.getString("Wickets")
                }"
                commentaryView.tvTeamAOvers?.text = "(${
                    first.getString("Overs")
                } ov)"
            }
            if (innings.map.containsKey("Second")) {
                val second = GenericResponse(innings["Second"].toString())
                commentaryView.tvTeamBScore?.text = "${second.getString("Runs")}/${
                    second.getString("Wickets")
                }"
                commentaryView.tvTeamBOvers?.text = "(${
                    second.getString("Overs")
                } ov)"
            }
            if (innings.map.containsKey("Third")) {
                val third = GenericResponse(innings["Third"].toString())
                // Third and fourth innings scores start with "&", for example "&85/4", so they
                // read as a team's second innings beside the first.
                commentaryView.tvTeamATestScore?.text = "&${third.getString("Runs")}/${
                    third.getString("Wickets")
                }"
                commentaryView.tvTeamATestOvers?.text = "(${
                    third.getString("Overs")
                } ov)"
            }
            if (innings.map.containsKey("Fourth")) {
                val fourth = GenericResponse(innings["Fourth"].toString())
                commentaryView.tvTeamBTestScore?.text = "&${fourth.getString("Runs")}/${
                    fourth.getString("Wickets")
                }"
                commentaryView.tvTeamBTestOvers?.text = "(${
                    fourth.getString("Overs")
                } ov)"
            }
        }
    }
}
