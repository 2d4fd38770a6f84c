package app.data

import app.content.item.FeedCard
import app.content.item.NewsItem
import com.google.gson.annotations.SerializedName

/**
 * Match cards of one schedule (live, upcoming, results) or the cricket tabs.
 */
data class CricketSchedule(
    @SerializedName("cards") var cards: List<FeedCard> = ArrayList(),
    @SerializedName("cricket_matches") var cricketMatches: List<NewsItem> = ArrayList()
)
