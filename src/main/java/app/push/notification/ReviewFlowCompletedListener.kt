package app.push.notification

import android.util.Log

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * The in-app review flow has ended. The flow tells nothing of what the user did, so this only
 * logs.
 */
object ReviewFlowCompletedListener : OnCompleteListener<Void> {

    override fun onComplete(task: Task<Void>) {
        Log.d("inAppreview", "review flow completed")
    }
}
