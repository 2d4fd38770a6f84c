/*
 * Holds one batsman's line within an innings summary; Gson fills each field from the JSON key in
 * @SerializedName, and balls, runs, fours and sixes are kept as text.
 */
package f.d.a.s.scorecard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BatsmanStats{

    @Expose
    @SerializedName("Balls")
    var balls: String? = null

    @Expose
    @SerializedName("Batsman")
    var batsman: String? = null

    @Expose
    @SerializedName("Fours")
    var fours: String? = null

    /**
     * A Boolean? stays null when the key is absent, which differs from false.
     */
    @Expose
    @SerializedName("Isonstrike")
    var isonstrike: Boolean? = null

    @Expose
    @SerializedName("Runs")
    var runs: String? = null

    @Expose
    @SerializedName("Sixes")
    var sixes: String? = null

}
