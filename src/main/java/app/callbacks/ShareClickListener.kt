package app.callbacks

import android.view.View
import com.calvetec.newsfeedsdk.activity.MatchesActivity

/**
 * Shares a link to the matches list of the screen's mode through the system chooser.
 */
class ShareClickListener(private val activity: MatchesActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.shareMatches(activity, activity.intent.getStringExtra("matchesMode"), "Share Matches ", "", false, "")
    }
}
