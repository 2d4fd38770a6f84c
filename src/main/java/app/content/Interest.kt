package app.content

import com.google.gson.annotations.SerializedName

/**
 * An interest (a topic of the feed). userSelected marks the user's picks on the interests screen.
 */
data class Interest(
    @SerializedName("key_id") var keyId: String? = null,
    @SerializedName("label") var label: String = "",
    @SerializedName("thumbnails") var thumbnails: Thumbnails? = null,
    var userSelected: Boolean = false
) {
    data class Thumbnails(
        @SerializedName("xxxhdpi") var xxxhdpi: String? = null
    )
}
