package app.data

import app.content.item.NewsItem
import com.google.gson.annotations.SerializedName

/**
 * The post's reaction counts after the reaction, and the user's reaction (null when removed).
 */
data class ReactPostResponse(
    @SerializedName("reactions_count") var reactionsCount: NewsItem.ReactionsCount? = null,
    @SerializedName("is_reacted") var isReacted: String? = null
)
