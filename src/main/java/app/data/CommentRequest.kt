/*
 * Request body for a comment: its type, the post id and the value.
 */
package app.data

import com.google.gson.annotations.SerializedName

/**
 * All three fields are non-null and are sent under their snake_case keys.
 */
data class CommentRequest(
    @SerializedName("comment_type") val commentType: String,
    @SerializedName("post_id") val postId: String,
    @SerializedName("comment_value") val commentValue: String
)
