/*
 * Summary attached to a commentary entry: lists of batsman and bowler stats, plus over, runs,
 * score and wickets kept as strings.
 */
package f.d.a.s.scorecard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class InningsSummary{
    @Expose
    @SerializedName("Batsmen")
    var batsmen: List<BatsmanStats>? = null

    /**
     * The key is singular, but its JSON value is read as an array into a list of BowlerStats.
     */
    @Expose
    @SerializedName("Bowler")
    var bowler: List<BowlerStats>? = null

    @Expose
    @SerializedName("Over")
    var over: String? = null

    @Expose
    @SerializedName("Runs")
    var runs: String? = null

    @Expose
    @SerializedName("Score")
    var score: String? = null

    @Expose
    @SerializedName("Wickets")
    var wickets: String? = null

}
