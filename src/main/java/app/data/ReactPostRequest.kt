/*
 * Request body pairing a post id with a reaction type.
 */
package app.data

import com.google.gson.annotations.SerializedName

/**
 * reactionType is nullable, unlike postId.
 */
data class ReactPostRequest(
    @SerializedName("post_id") val postId: String,
    @SerializedName("reaction_type") val reactionType: String?
)
