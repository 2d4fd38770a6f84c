/*
 * Gson model of one innings; each field reads the snake_case key named in its @SerializedName, and
 * every field is nullable with a null default, so a key missing from the JSON leaves that field
 * null.
 */
package feed.sdk.core.data.cricket

import com.google.gson.annotations.SerializedName
import sdk.cricket.core.model.match.BattingDetail
import sdk.cricket.core.model.match.BowlingDetail
import sdk.cricket.core.model.match.FallOfWicket

/**
 * One innings of a match: the teams, the score and the tables.
 */
data class InningDetail(
    @SerializedName("battingteam") var battingteam: String? = null,
    @SerializedName("bowlingteam") var bowlingteam: String? = null,
    @SerializedName("scores") var scores: Scores? = null,
    @SerializedName("batting_details") var battingDetails: List<BattingDetail>? = null,
    @SerializedName("bowling_details") var bowlingDetails: List<BowlingDetail>? = null,
    @SerializedName("fall_of_wickets") var fallOfWickets: List<FallOfWicket>? = null,
    @SerializedName("powerplay_details") var powerplayDetails: List<PowerplayDetail>? = null
) {
    /**
     * The innings total, with every figure kept as the text the server sent, so a caller must
     * parse runs, wickets or overs before comparing or adding them.
     */
    data class Scores(
        @SerializedName("runs") var runs: String? = null,
        @SerializedName("wickets") var wickets: String? = null,
        @SerializedName("overs") var overs: String? = null,
        @SerializedName("allotted_overs") var allottedOvers: String? = null
    )

    /**
     * One powerplay: its name, its span of overs and the runs made in it, also kept as text.
     */
    data class PowerplayDetail(
        @SerializedName("name") var name: String? = null,
        @SerializedName("overs") var overs: String? = null,
        @SerializedName("runs") var runs: String? = null
    )
}
