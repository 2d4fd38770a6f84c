package app.content.item

import com.google.gson.annotations.SerializedName

/**
 * One card of a feed: its type (a lowercased AppState.MediaType name, "ad", "load_more" ...) and
 * the items it shows.
 */
data class FeedCard(
    @SerializedName("items") var items: List<NewsItem> = ArrayList(),
    @SerializedName("card_type") var cardType: String = "",
    @SerializedName("side_text") var sideText: String? = null
)
