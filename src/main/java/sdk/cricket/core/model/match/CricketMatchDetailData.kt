/*
 * Gson maps a match detail answer onto these classes through the SerializedName keys. All
 * constructor parameters have defaults, so a key the answer lacks keeps its default: an empty
 * string for the top-level text fields, null for the lists and nested objects, and a fresh Over.
 * Innings, Summary and TeamInfo give the shapes of the innings, summary and team_info entries.
 */
package sdk.cricket.core.model.match

import com.google.gson.annotations.SerializedName
import feed.sdk.core.data.cricket.InningDetail
import sdk.cricket.core.model.Over

/**
 * A match's details: type ("test", "odi", "t20"), innings, equation, summary, awards, toss and
 * teams. over holds the over a commentary request asked for.
 */
data class CricketMatchDetailData(
    @SerializedName("type") var type: String = "",
    @SerializedName("day") var day: String = "",
    @SerializedName("session") var session: String = "",
    @SerializedName("innings") var innings: Innings? = null,
    @SerializedName("matchequation") var matchequation: List<String>? = null,
    @SerializedName("summary") var summary: List<Summary>? = null,
    @SerializedName("awards") var awards: List<AwardType>? = null,
    @SerializedName("award_type") var awardType: List<AwardType>? = null,
    @SerializedName("tosswonby") var tosswonby: String? = null,
    @SerializedName("toss_elected_to") var tossElectedTo: String? = null,
    @SerializedName("team_info") var teamInfo: List<TeamInfo>? = null,
    @SerializedName("over") var over: Over = Over()
) {
    /**
     * Innings are kept by order under the keys first to fourth; each slot stays null when the
     * answer has no innings under that key.
     */
    data class Innings(
        @SerializedName("first") var first: InningDetail? = null,
        @SerializedName("second") var second: InningDetail? = null,
        @SerializedName("third") var third: InningDetail? = null,
        @SerializedName("fourth") var fourth: InningDetail? = null
    )

    /** Best batsman and best bowling of one team. */
    data class Summary(
        @SerializedName("best_batsman") var bestBatsman: BattingDetail? = null,
        @SerializedName("best_bowling") var bestBowling: BowlingDetail? = null
    )

    /**
     * One entry of team_info, tying a team's id to its name and image.
     */
    data class TeamInfo(
        @SerializedName("team_id") var teamId: String? = null,
        @SerializedName("team_image") var teamImage: String? = null,
        @SerializedName("team_name") var teamName: String? = null
    )
}
