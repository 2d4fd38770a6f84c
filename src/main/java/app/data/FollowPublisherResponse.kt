/*
 * Follow state and follower count of a publisher, read through Gson.
 */
package app.data

import com.google.gson.annotations.SerializedName

/**
 * Defaults to not following and a count of 0 when keys are absent.
 */
data class FollowPublisherResponse(
    @SerializedName("is_following_publisher") var isFollowingPublisher: Boolean = false,
    @SerializedName("followers_count") var followersCount: Int = 0
)
