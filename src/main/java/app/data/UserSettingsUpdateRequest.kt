/*
 * Request body carrying the font setting.
 */
package app.data

import com.google.gson.annotations.SerializedName

/**
 * font may be null.
 */
data class UserSettingsUpdateRequest(
    @SerializedName("font") val font: String?
)
