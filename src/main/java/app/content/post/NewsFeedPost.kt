/*
 * Maps a post read through Gson, with its publisher, reactions and content. content defaults to an
 * empty Content, so readers get empty strings and an empty media list instead of null when that
 * key is absent. reactionsCount reuses NewsItem.ReactionsCount, the same counts shape that feed
 * items use.
 */
package app.content.post

import app.content.item.NewsItem
import com.google.gson.annotations.SerializedName

/**
 * A post as the post screens show it, with its related posts.
 */
data class NewsFeedPost(
    @SerializedName("post_id") var post_id: String = "",
    @SerializedName("is_native") var isNative: Boolean = false,
    @SerializedName("published_on") var publishedOn: String = "",
    @SerializedName("publisher_id") var publisherId: String? = null,
    @SerializedName("publisher_name") var publisherName: String? = null,
    @SerializedName("reactions_count") var reactionsCount: NewsItem.ReactionsCount? = null,
    @SerializedName("is_reacted") var isReacted: String? = null,
    @SerializedName("content") var content: Content = Content()
) {
    /**
     * The post's texts and media links; every field defaults to empty, never null, when its key is
     * missing.
     */
    data class Content(
        @SerializedName("title") var title: String = "",
        @SerializedName("caption") var caption: String = "",
        @SerializedName("description") var description: String = "",
        @SerializedName("media_list") var media_list: List<String> = ArrayList(),
        @SerializedName("url") var url: String = "",
        @SerializedName("video_url") var video_url: String = ""
    )
}
