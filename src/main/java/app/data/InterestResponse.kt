/*
 * Wraps a list of Interest read from the interests key.
 */
package app.data

import app.content.Interest
import com.google.gson.annotations.SerializedName

/**
 * interestList stays null when the key is absent.
 */
data class InterestResponse(
    @SerializedName("interests") var interestList: List<Interest>? = null
)
