package app.data

import app.content.item.NewsItem
import com.google.gson.annotations.SerializedName

/**
 * A feed entry acted on through OnFeedItemActionListener.
 */
data class FeedItem(
    @SerializedName("card_type") var cardType: String = "",
    @SerializedName("items") var items: List<NewsItem> = ArrayList()
)
