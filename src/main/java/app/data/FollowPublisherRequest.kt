/*
 * Request body naming a publisher and whether to follow it.
 */
package app.data

import com.google.gson.annotations.SerializedName

/**
 * follow true asks to follow the publisher and false asks to stop.
 */
data class FollowPublisherRequest(
    @SerializedName("publisher_id") val publisherId: String,
    @SerializedName("follow") val follow: Boolean
)
