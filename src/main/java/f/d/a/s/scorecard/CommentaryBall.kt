/*
 * Holds one commentary entry: its text, the over and runs as strings, and three flags for ball,
 * boundary and wicket.
 */
package f.d.a.s.scorecard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CommentaryBall{

    @Expose
    @SerializedName("Commentary")
    var commentary: String? = null

    /**
     * These Boolean? flags are null, not false, when the JSON omits them, so a check against true
     * treats a missing flag as unset.
     */
    @Expose
    @SerializedName("Isball")
    var isball: Boolean? = null

    @Expose
    @SerializedName("Isboundary")
    var isboundary: Boolean? = null

    @Expose
    @SerializedName("Iswicket")
    var iswicket: Boolean? = null

    @Expose
    @SerializedName("Over")
    var over: String? = null

    @Expose
    @SerializedName("Runs")
    var runs: String? = null
}
