/*
 * Completion handler for a Remote Config fetch that activates the fetched values on success and
 * copies showReelsTab into AppPrefs.
 */
package app.splash

import app.news.feed.main.util.config.AppPrefs
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteConfigFetchListener<T>(private val remoteConfig: FirebaseRemoteConfig) :
    OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        if (task.isSuccessful) remoteConfig.activate()
        // This runs even when the fetch failed, in which case showReelsTab comes from the values
        // already active or from the default.
        try {
            val showReelsTab = remoteConfig.getBoolean("showReelsTab")
            AppPrefs.showReelsTab = showReelsTab
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
