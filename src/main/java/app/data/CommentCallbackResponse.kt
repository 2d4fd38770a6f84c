package app.data

import app.content.item.FeedCard
import com.google.gson.annotations.SerializedName

/**
 * Cards of the points table or the player rankings.
 */
data class CommentCallbackResponse(
    @SerializedName("cards") var cards: List<FeedCard> = ArrayList()
)
