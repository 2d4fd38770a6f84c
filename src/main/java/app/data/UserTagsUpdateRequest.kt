/*
 * Request body carrying the user's tags.
 */
package app.data

import com.google.gson.annotations.SerializedName

/**
 * The tags are sent as one string, not as a list.
 */
data class UserTagsUpdateRequest(
    @SerializedName("tags") val tags: String
)
