/*
 * Request body carrying interests and a language, both as strings.
 */
package app.data

import com.google.gson.annotations.SerializedName

/**
 * Either value may be null.
 */
data class PersonalizationRequest(
    @SerializedName("interests") val interests: String?,
    @SerializedName("language") val language: String?
)
