package sdk.cricket.core.model.match

import com.google.gson.annotations.SerializedName

/**
 * A bowler's line; isbowlingnow is "true" for the current bowler.
 */
data class BowlingDetail(
    @SerializedName("bowler") var bowler: String? = null,
    @SerializedName("overs") var overs: String? = null,
    @SerializedName("maidens") var maidens: String? = null,
    @SerializedName("runs") var runs: String? = null,
    @SerializedName("wickets") var wickets: String? = null,
    @SerializedName("economyrate") var economyrate: String? = null,
    @SerializedName("isbowlingnow") var isbowlingnow: String? = null,
    @SerializedName("player_image") var playerImage: String? = null
)
