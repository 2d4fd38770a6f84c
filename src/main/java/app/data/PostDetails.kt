/*
 * A post together with the posts related to it.
 */
package app.data

import app.content.post.NewsFeedPost
import com.google.gson.annotations.SerializedName

/**
 * post may be null, and relatedPosts defaults to an empty list.
 */
data class PostDetails(
    @SerializedName("post") var post: NewsFeedPost? = null,
    @SerializedName("related_posts") var relatedPosts: List<NewsFeedPost> = ArrayList()
)
