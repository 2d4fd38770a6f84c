/*
 * Handles the end of a Firebase Remote Config fetch. If the fetch succeeded it activates the new
 * values. It then parses the splashThreshold value as JSON and saves its two numeric limits into
 * AppPrefs. The parsing and saving run even when the fetch failed.
 */
package app.home.listeners

import android.util.Log
import app.feed.news.core.data.local.prefs.AppPrefs
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.json.JSONObject

class RemoteConfigFetchListener(
    private val remoteConfig: FirebaseRemoteConfig
): OnCompleteListener<Boolean> {

    override fun onComplete(task: Task<Boolean>) {
        if (task.isSuccessful) {
            remoteConfig.activate()
        }
        try {
            Log.d("webtest", "getRemoteConfigs: " + remoteConfig.getString("splashThreshold"))
            // For example, {"interstitialThreshold":3,"totalThreshold":10} stores 3 and 10 under
            // the same two keys.
            val configs = JSONObject(remoteConfig.getString("splashThreshold"))
            if (AppPrefs.instance == null) {
                synchronized(AppPrefs::class.java) {
                    if (AppPrefs.instance == null) {
                        AppPrefs.instance = AppPrefs(null)
                    }
                }
            }
            val interstitialPrefs = AppPrefs.instance!!
            // getLong throws JSONException when a key is missing or not numeric. That failure, or
            // invalid JSON, ends in the catch, so a missing totalThreshold still leaves
            // interstitialThreshold saved.
            val interstitialThreshold = configs.getLong("interstitialThreshold")
            val interstitialEditor = interstitialPrefs.sharedPreferences!!.edit()
            interstitialEditor.putLong("interstitialThreshold", interstitialThreshold)
            interstitialEditor.commit()
            if (AppPrefs.instance == null) {
                synchronized(AppPrefs::class.java) {
                    if (AppPrefs.instance == null) {
                        AppPrefs.instance = AppPrefs(null)
                    }
                }
            }
            val totalPrefs = AppPrefs.instance!!
            val totalThreshold = configs.getLong("totalThreshold")
            val totalEditor = totalPrefs.sharedPreferences!!.edit()
            totalEditor.putLong("totalThreshold", totalThreshold)
            totalEditor.commit()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }
}
