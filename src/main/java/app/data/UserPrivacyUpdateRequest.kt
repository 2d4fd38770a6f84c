/*
 * Request body carrying the privacy setting.
 */
package app.data

import com.google.gson.annotations.SerializedName

/**
 * The privacy flag is sent as a boolean.
 */
data class UserPrivacyUpdateRequest(
    @SerializedName("privacy") val privacy: Boolean
)
