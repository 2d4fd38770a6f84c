package app.content

import com.google.gson.annotations.SerializedName

/**
 * The web platforms offered for search, by name ("Reddit", "Youtube" ...).
 */
data class WebPlatformsModel(
    @SerializedName("icons") var icons: List<String> = ArrayList()
)
