/*
 * Gson fills one FormatRankings per format key; a format absent from the JSON stays null.
 */
package app.content

import com.google.gson.annotations.SerializedName

/**
 * Player rankings per format.
 */
data class PlayerRankingData(
    @SerializedName("t20") var t20: FormatRankings? = null,
    @SerializedName("odi") var odi: FormatRankings? = null,
    @SerializedName("test") var test: FormatRankings? = null
) {
    /**
     * Each format holds three nullable lists, with the all_rounders key mapped to allRounders.
     */
    data class FormatRankings(
        @SerializedName("batsmen") var batsmen: List<PlayerRanking>? = null,
        @SerializedName("bowlers") var bowlers: List<PlayerRanking>? = null,
        @SerializedName("all_rounders") var allRounders: List<PlayerRanking>? = null
    )
}
