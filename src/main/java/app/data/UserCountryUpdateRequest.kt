/*
 * Request body carrying the user's location as two doubles.
 */
package app.data

import com.google.gson.annotations.SerializedName

/**
 * latitude and longitude are sent as numbers, not strings.
 */
data class UserCountryUpdateRequest(
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double
)
