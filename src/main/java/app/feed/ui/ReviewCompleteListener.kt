/*
 * Handles the result of a Play in-app review request. On success it launches the review flow with
 * the returned ReviewInfo. Otherwise it opens the app's store listing, first through the market
 * scheme and then, if no activity handles that, through the web URL.
 */
package app.feed.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

@Suppress("UNCHECKED_CAST")
class ReviewCompleteListener(private val manager: ReviewManager, private val context: Context) :
    OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        if (task.isSuccessful) {
            // We got the ReviewInfo object
            val reviewInfo: ReviewInfo = task.result as ReviewInfo
            // launchReviewFlow needs an Activity, so the context must be one; any other Context
            // makes this cast throw ClassCastException.
            val flow =
                manager.launchReviewFlow(context as Activity, reviewInfo)
            flow.addOnCompleteListener { _ ->
                // The flow has finished; nothing more to do.
            }
        } else {
            // Review flow unavailable: open the store page instead, on the web where no store
            // app can.
            try {
                // The package name comes from the application context, so the listing matches the
                // installed app's id.
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + context.applicationContext.packageName)
                    )
                )
            } catch (e: ActivityNotFoundException) {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + context.applicationContext.packageName)
                    )
                )
            }
        }
    }
}
