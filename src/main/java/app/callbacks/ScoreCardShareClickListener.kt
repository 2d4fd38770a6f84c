/*
 * Shares the current match from DetailsScoreCardActivity using the filename and matchType extras
 * of its launching intent. The share button is disabled first, and an EnableScoreCardShareRunnable
 * is posted on the main looper to run one second later.
 */
package app.callbacks

import android.os.Handler
import android.os.Looper
import android.view.View
import com.calvetec.newsfeedsdk.activity.DetailsScoreCardActivity

class ScoreCardShareClickListener(
    private val scoreCardActivity: DetailsScoreCardActivity
) : View.OnClickListener {
    /**
     * Disabling before sharing keeps further taps from starting more shares while the button stays
     * disabled; missing extras reach shareMatchLink as null.
     */
    override fun onClick(v: View) {
        // Disable the share button
        scoreCardActivity.binding.share.isEnabled = false
        
        // Share match link
        scoreCardActivity.shareMatchLink(
            scoreCardActivity,
            scoreCardActivity.intent.getStringExtra("filename"),
            scoreCardActivity.intent.getStringExtra("matchType"),
            "Share Match Details ",
            "",
            true,
            ""
        )
        
        // Run the follow-up after 1 second
        Handler(Looper.getMainLooper()).postDelayed(
            EnableScoreCardShareRunnable(scoreCardActivity),
            1000
        )
    }
}
