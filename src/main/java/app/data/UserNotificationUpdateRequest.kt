/*
 * Request body for the cricket notification setting.
 */
package app.data

import com.google.gson.annotations.SerializedName

/**
 * true switches cricket notifications on and false switches them off.
 */
data class UserNotificationUpdateRequest(
    @SerializedName("cricket_notification") val cricketNotification: Boolean
)
