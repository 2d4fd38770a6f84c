package app.data

import com.google.gson.annotations.SerializedName

/**
 * Answer to a posted comment: the post's comment count after it.
 */
data class CommentResponse(
    @SerializedName("msg") var msg: String? = null,
    @SerializedName("app_comments") var appComments: Int = 0
)
