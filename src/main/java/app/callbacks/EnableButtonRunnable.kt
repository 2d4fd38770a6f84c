/*
 * Re-enables the match score share button; throws if the binding is null.
 */
package app.callbacks

import com.calvetec.newsfeedsdk.activity.PWAMatchScoreActivity

class EnableButtonRunnable(private val activity: PWAMatchScoreActivity): Runnable {
    override fun run() {
        activity.binding!!.shareButton.isEnabled = true
    }
}
