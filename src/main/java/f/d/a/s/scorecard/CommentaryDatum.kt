/*
 * Pairs one commentary entry with its batting and bowling teams, its over and an InningsSummary,
 * all filled by Gson from nested JSON objects.
 */
package f.d.a.s.scorecard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CommentaryDatum{
    @Expose
    @SerializedName("BattingTeam")
    var battingTeam: String? = null

    @Expose
    @SerializedName("BowlingTeam")
    var bowlingTeam: String? = null

    /**
     * A nested object that stays null when the JSON has no Commentary key.
     */
    @Expose
    @SerializedName("Commentary")
    var commentary: CommentaryBall? = null

    @Expose
    @SerializedName("Over")
    var over: String? = null

    @Expose
    @SerializedName("Summary")
    var summary: InningsSummary? = null


}
