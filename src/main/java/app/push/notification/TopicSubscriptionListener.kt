/*
 * Logs whether the topic subscription for appName succeeded and takes no other action on either
 * outcome.
 */
package app.push.notification

import android.util.Log

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class TopicSubscriptionListener(val appName: String) : OnCompleteListener<Void> {

    override fun onComplete(task: Task<Void>) {
        var msg = "subscribed to $appName"
        if (!task.isSuccessful) {
            msg = "not subscribed to $appName"
        }
        Log.d("PushFCMService", msg)
    }
}
