package app.content

import com.google.gson.annotations.SerializedName

/**
 * An icon of the sticky notification's search bar; type "solid" icons get a tint.
 */
data class PostItem(
    @SerializedName("type") var type: String = "",
    @SerializedName("icon_name") var iconName: String = "",
    var isSelected: Boolean = false
)
