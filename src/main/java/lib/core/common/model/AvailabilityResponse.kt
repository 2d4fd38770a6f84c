package lib.core.common.model

import com.google.gson.annotations.SerializedName

/**
 * Answer of the email / phone number availability check: the id of the user signed up with it and
 * the token its calls send as their Authorization header.
 */
data class AvailabilityResponse(
    @SerializedName("user_id") var user_id: String = "",
    @SerializedName("available") var available: Boolean = false,
    @SerializedName("token") var token: String = ""
)
