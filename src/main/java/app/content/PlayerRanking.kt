/*
 * One ranked player read from JSON; each field left out of the JSON stays null.
 */
package app.content

import com.google.gson.annotations.SerializedName

data class PlayerRanking(
    @SerializedName("player_name") var playerName: String? = null,
    @SerializedName("team_name") var teamName: String? = null,
    @SerializedName("points") var points: String? = null,
    @SerializedName("player_image") var playerImage: String? = null
)
