package app.content.item

import com.google.gson.annotations.SerializedName

/**
 * What a post shows: its texts, media links, podcast images and length.
 */
data class FeedContent(
    @SerializedName("title") var title: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("caption") var caption: String? = null,
    @SerializedName("media_list") var mediaList: List<String>? = null,
    @SerializedName("images") var images: List<List<PostImage>>? = null,
    @SerializedName("short_code") var shortCode: String? = null,
    @SerializedName("duration") var duration: String? = null
)
