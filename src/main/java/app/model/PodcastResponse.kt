/*
 * Carries feed cards and integer ad placement values, mapped from JSON fields by Gson annotations.
 */
package app.model

import app.content.item.FeedCard
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Built with no arguments, cards starts empty and adPlacement holds just 6.
 */
data class PodcastResponse(
    @SerializedName("cards") @Expose var cards: MutableList<FeedCard> = mutableListOf(),
    @SerializedName("ad_placement") @Expose var adPlacement: MutableList<Int> = arrayListOf(6)
)
