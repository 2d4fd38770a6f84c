/*
 * Request body pairing a post id with the reason for reporting it.
 */
package app.data

import com.google.gson.annotations.SerializedName

/**
 * Both values are required, non-null strings.
 */
data class ReportPostRequest(
    @SerializedName("post_id") val postId: String,
    @SerializedName("reason") val reason: String
)
