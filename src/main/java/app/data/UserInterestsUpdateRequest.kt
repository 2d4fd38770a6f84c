/*
 * Request body carrying the user's interests.
 */
package app.data

import com.google.gson.annotations.SerializedName

/**
 * Interests go as one string, not as a list.
 */
data class UserInterestsUpdateRequest(
    @SerializedName("interests") val interests: String
)
