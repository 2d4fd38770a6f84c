/*
 * Drives the splash screen once the login state arrives: it records the state, starts the
 * dynamic-link lookup, and on the first run picks between an ad path and a direct path. Returning
 * users with splash ads enabled get StartupRunnable after interstitialThreshold milliseconds.
 * Otherwise ads are initialised, adShown is set so no splash ad follows, a launch marker is saved,
 * and NavigateRunnable runs after two seconds. Setting timeoutReached makes later emissions skip
 * this choice.
 */
package app.splash

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import app.feed.news.core.data.local.prefs.AppPrefs
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import master.feed.news.video.MyApplication
import master.feed.news.video.ui.splash.SplashActivity

class LoginStateObserver(private val activity: SplashActivity) : Observer<Any> {
    override fun onChanged(loggedIn: Any) {
        // The value must be a Boolean; anything else throws ClassCastException.
        activity.userLoggedIn = loggedIn as Boolean

        // Fetch the pending Firebase Dynamic Link, if any
        val callback = NoOpSplashCallback()
        // The lookup runs on every emission and is tied to the activity's lifecycle. Its callback
        // does nothing, so navigation does not wait for it.
        FirebaseDynamicLinks.getInstance().getDynamicLink(activity.intent)
            .addOnSuccessListener(activity, DeepLinkSuccessListener(activity, callback))
            .addOnFailureListener(activity, DynamicLinkFailureListener)
        if (!activity.timeoutReached) {
            // Create the shared preferences holder on first use
            if (AppPrefs.instance == null) {
                // Double-checked creation, so only one AppPrefs instance is made even if threads
                // race.
                synchronized(AppPrefs::class.java) {
                    if (AppPrefs.instance == null) {
                        AppPrefs.instance = AppPrefs()
                    }
                }
            }
            val launchPrefs = AppPrefs.instance!!.sharedPreferences!!
            // appLaunch defaults to 0 and is set to 10 below, so any launch after the direct path
            // counts as returning. showSplashAd comes from a different AppPrefs class, in the
            // config package.
            if (launchPrefs.getInt("appLaunch", 0) > 0 && "cricketFlavour" != "bengaliFlavour" && app.news.feed.main.util.config.AppPrefs.showSplashAd) {
                val h = Handler(Looper.getMainLooper())
                h.postDelayed(StartupRunnable(activity), activity.interstitialThreshold.toLong())
            } else {
                try {
                    (activity.application as MyApplication).initAds()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                activity.adShown = true

                if (AppPrefs.instance == null) {
                    synchronized(AppPrefs::class.java) {
                        if (AppPrefs.instance == null) {
                            AppPrefs.instance = AppPrefs()
                        }
                    }
                }
                val editor = AppPrefs.instance!!.sharedPreferences!!.edit()
                editor.putInt("appLaunch", 10)
                // commit writes synchronously, so the marker is stored before navigation is
                // scheduled.
                editor.commit()
                val h = Handler(Looper.getMainLooper())
                h.postDelayed(NavigateRunnable(activity), 2000)
            }
            activity.timeoutReached = true
        }
    }
}
