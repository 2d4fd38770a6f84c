/*
 * One fall of wicket as Gson reads it: batsman, score, wicket number and overs, each as text or
 * null.
 */
package sdk.cricket.core.model.match

import com.google.gson.annotations.SerializedName

data class FallOfWicket(
    @SerializedName("batsman") var batsman: String? = null,
    @SerializedName("score") var score: String? = null,
    @SerializedName("wicket_no") var wicketNo: String? = null,
    @SerializedName("overs") var overs: String? = null
)
