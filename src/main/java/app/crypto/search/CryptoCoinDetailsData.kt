package app.crypto.search

import app.content.item.FeedCard
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A coin page's cards as the page's own link answers them, like get-coin-details.
 */
data class CryptoCoinDetailsData(
    @Expose
    @SerializedName("cards")
    var cards: List<FeedCard> = ArrayList()
)
