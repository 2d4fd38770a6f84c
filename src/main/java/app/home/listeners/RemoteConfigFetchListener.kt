package app.home.listeners

import android.util.Log
import app.feed.news.core.data.local.prefs.AppPrefs

class RemoteConfigFetchListener(
    private val remoteConfig: f.j.d.a0.j_2
): f.j.b.f.m.d<Boolean> {

    /**
     * Thresholds are read and stored whether or not the task check passes.
     */
    override fun a(task: f.j.b.f.m.i_2<Boolean>) {
        if (task.r()) {
            remoteConfig.a()
        }
        try {
            Log.d("webtest", "getRemoteConfigs: " + remoteConfig.g("splashThreshold"))
            val configs = v.b.c(remoteConfig.g("splashThreshold"))
            if (AppPrefs.instance == null) {
                synchronized(AppPrefs::class.java) {
                    if (AppPrefs.instance == null) {
                        AppPrefs.instance = AppPrefs(null)
                    }
                }
            }
            val interstitialPrefs = AppPrefs.instance!!
            // Both thresholds come from the single splashThreshold value and are saved as longs
            // under their own keys.
            val interstitialThreshold = configs.f("interstitialThreshold")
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
            val totalThreshold = configs.f("totalThreshold")
            val totalEditor = totalPrefs.sharedPreferences!!.edit()
            totalEditor.putLong("totalThreshold", totalThreshold)
            totalEditor.commit()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }
}
