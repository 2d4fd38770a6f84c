/*
 * Explore page cards, read from the cards key.
 */
package app.data.explore

import app.content.item.FeedCard
import com.google.gson.annotations.SerializedName

/**
 * cards defaults to an empty list when the key is absent.
 */
data class ExploreData(
    @SerializedName("cards") var cards: List<FeedCard> = ArrayList()
)
