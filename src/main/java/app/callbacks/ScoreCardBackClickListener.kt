/*
 * Sends a tap on the bound view to the score card activity's back handling, the same path as the
 * system back key.
 */
package app.callbacks

import android.view.View
import com.calvetec.newsfeedsdk.activity.DetailsScoreCardActivity

class ScoreCardBackClickListener(
    private val scoreCardActivity: DetailsScoreCardActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        scoreCardActivity.onBackPressed()
    }
}
