/*
 * Receives the result of a Play in-app review info request. On success it launches the review flow
 * and attaches ReviewFlowCompletedListener to that flow's completion. On failure it only logs.
 */
package app.push.notification

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class ReviewFlowListener(val context: Context, val manager: ReviewManager) : OnCompleteListener<ReviewInfo> {

    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            val reviewInfo = task.result
            // The cast needs the context to be an Activity, or it throws ClassCastException.
            val flow = manager.launchReviewFlow(context as Activity, reviewInfo)
            flow.addOnCompleteListener(ReviewFlowCompletedListener)
        } else {
            Log.d("inAppreview", "checkForNotis: failed")
        }
    }
}
