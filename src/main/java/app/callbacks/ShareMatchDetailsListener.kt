/*
 * Share click on the scorecard. It disables the button, shares the match link using filename and
 * matchType from the launch intent, and posts EnableScoreCardShareRunnable one second later.
 */
package app.callbacks

import android.os.Handler
import android.os.Looper
import android.view.View
import com.calvetec.newsfeedsdk.activity.DetailsScoreCardActivity

class ShareMatchDetailsListener(private val activity: DetailsScoreCardActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The button is disabled before sharing, so repeated taps do nothing until it is enabled
        // again.
        activity.binding.share.isEnabled = false
        activity.shareMatchLink(
            activity,
            activity.intent.getStringExtra("filename"),
            activity.intent.getStringExtra("matchType"),
            "Share Match Details ",
            "",
            false,
            ""
        )
        Handler(Looper.getMainLooper()).postDelayed(
            EnableScoreCardShareRunnable(activity), 1000
        )
    }
}
