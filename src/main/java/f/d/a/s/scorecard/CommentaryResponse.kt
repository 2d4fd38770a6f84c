/*
 * Top-level result in which the JSON "Commentary" array becomes a list of CommentaryDatum.
 */
package f.d.a.s.scorecard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CommentaryResponse {
    /**
     * Stays null, not an empty list, when the key is absent.
     */
    @Expose
    @SerializedName("Commentary")
    var commentaryDatum: List<CommentaryDatum>? = null


}
