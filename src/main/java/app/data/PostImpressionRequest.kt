package app.data

import com.google.gson.annotations.SerializedName

/**
 * Posts seen since the last upload.
 */
data class PostImpressionRequest(
    @SerializedName("app_key") val appKey: String?,
    @SerializedName("post_ids") val postIds: List<String>
)
