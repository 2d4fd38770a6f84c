package app.data

import app.content.Interest
import com.google.gson.annotations.SerializedName

/**
 * The interests the app offers for the given interest ids.
 */
data class InterestsAppwiseResponse(
    @SerializedName("interests") var interests: List<Interest> = ArrayList()
)
