package sdk.cricket.core.model.match

import com.google.gson.annotations.SerializedName

/**
 * A batsman's line; isbatting is "true" while at the crease.
 */
data class BattingDetail(
    @SerializedName("batsman") var batsman: String? = null,
    @SerializedName("runs") var runs: String? = null,
    @SerializedName("balls") var balls: String? = null,
    @SerializedName("fours") var fours: String? = null,
    @SerializedName("sixes") var sixes: String? = null,
    @SerializedName("strikerate") var strikerate: String? = null,
    @SerializedName("howout") var howout: String? = null,
    @SerializedName("isbatting") var isbatting: String? = null,
    @SerializedName("player_image") var playerImage: String? = null
)
