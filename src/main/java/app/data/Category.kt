package app.data

import com.google.gson.annotations.SerializedName

/**
 * A language of the feed. isSelected marks the user's picks on the languages screen.
 */
data class Category(
    @SerializedName("id") var id: String = "",
    @SerializedName("language") var language: String = "",
    @SerializedName("native_name") var nativeName: String = "",
    var isSelected: Boolean = false
)
