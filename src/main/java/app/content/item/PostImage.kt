/*
 * Holds one image link, read by Gson from the url key.
 */
package app.content.item

import com.google.gson.annotations.SerializedName

/**
 * url stays null when the key is absent from the JSON.
 */
data class PostImage(
    @SerializedName("url") var url: String? = null
)
