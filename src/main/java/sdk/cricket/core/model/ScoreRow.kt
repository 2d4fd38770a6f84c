package sdk.cricket.core.model

/**
 * A row of the batting or bowling table of the commentary: the player and five figures.
 */
data class ScoreRow(
    val name: String,
    val first: String,
    val second: String,
    val third: String,
    val fourth: String,
    val fifth: String,
    val isHeader: Boolean
)
