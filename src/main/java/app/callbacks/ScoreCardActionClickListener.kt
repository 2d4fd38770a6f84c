/*
 * Runs DetailsScoreCardActivity.setupViewPager on every tap of the bound view, so repeated taps
 * call it again.
 */
package app.callbacks

import android.view.View
import com.calvetec.newsfeedsdk.activity.DetailsScoreCardActivity

class ScoreCardActionClickListener(
    private val scoreCardActivity: DetailsScoreCardActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        scoreCardActivity.setupViewPager()
    }
}
