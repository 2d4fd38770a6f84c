/*
 * Request body carrying the device token.
 */
package app.data

import com.google.gson.annotations.SerializedName

/**
 * The token is sent under the device_token key.
 */
data class UserDeviceUpdateRequest(
    @SerializedName("device_token") val deviceToken: String
)
