/*
 * Request body carrying the user's language.
 */
package app.data

import com.google.gson.annotations.SerializedName

/**
 * The language is sent as a single non-null string.
 */
data class UserLanguageUpdateRequest(
    @SerializedName("language") val language: String
)
