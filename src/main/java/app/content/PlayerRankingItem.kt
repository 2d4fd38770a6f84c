package app.content

/**
 * A row of a ranking table.
 */
data class PlayerRankingItem(
    val playerName: String,
    val teamName: String,
    val points: String,
    val playerImage: String
)
