/*
 * Holds one bowler's figures from an innings summary; each field is a nullable String that stays
 * null when its JSON key is missing.
 */
package f.d.a.s.scorecard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BowlerStats {

    @Expose
    @SerializedName("Bowler")
    var bowler: String? = null

    @Expose
    @SerializedName("Maidens")
    var maidens: String? = null

    /**
     * Kept as text, so a value such as 3.4 stays exactly as written.
     */
    @Expose
    @SerializedName("Overs")
    var overs: String? = null

    @Expose
    @SerializedName("Runs")
    var runs: String? = null

    @Expose
    @SerializedName("Wickets")
    var wickets: String? = null


}
