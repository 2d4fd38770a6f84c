package app.content.item

import com.google.gson.annotations.SerializedName

/**
 * A page of feed cards.
 */
data class FeedResponse(
    @SerializedName("cards") var cards: List<FeedCard> = ArrayList()
)
