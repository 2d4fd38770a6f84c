package sdk.cricket.core.model.match

import com.google.gson.annotations.SerializedName

/**
 * An award of a match (awardType, player) or an entry of the award catalogue (id, name).
 */
data class AwardType(
    @SerializedName("id") var id: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("award_type") var awardType: String? = null,
    @SerializedName("player_name") var playerName: String? = null,
    @SerializedName("player_image") var playerImage: String? = null
)
