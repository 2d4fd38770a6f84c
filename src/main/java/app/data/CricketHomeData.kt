package app.data

import app.content.item.FeedCard
import com.google.gson.annotations.SerializedName

/**
 * The cricket home: its tabs card and the cricket news cards.
 */
data class CricketHomeData(
    @SerializedName("cards") var cards: List<FeedCard> = ArrayList()
)
