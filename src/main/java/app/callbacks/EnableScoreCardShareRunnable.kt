/*
 * Turns the score card activity's share control back on when it runs.
 */
package app.callbacks

import com.calvetec.newsfeedsdk.activity.DetailsScoreCardActivity

class EnableScoreCardShareRunnable(private val activity: DetailsScoreCardActivity) : Runnable {
    override fun run() {
        activity.binding.share.isEnabled = true
    }
}
