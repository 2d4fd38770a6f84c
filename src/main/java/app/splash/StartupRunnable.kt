/*
 * Runs after the interstitial threshold. It initialises ads and shows a loaded interstitial at
 * once, or else schedules AdShowRunnable as a later fallback; any exception skips ads and
 * navigates on.
 */
package app.splash

import android.os.Handler
import android.os.Looper
import master.feed.news.video.MyApplication
import master.feed.news.video.ui.splash.SplashActivity

class StartupRunnable(private val activity: SplashActivity) : Runnable {

    override fun run() {
        try {
            val application = activity.application as MyApplication
            application.initAds()

            if (activity.interstitialAd != null) {
                activity.adShown = true
                activity.interstitialAd?.show(activity)
            } else {
                // The fallback waits totalThreshold minus interstitialThreshold, so it lands
                // totalThreshold after the observer scheduled this runnable. For example, 5000 and
                // 3000 give a 2000 ms wait here.
                activity.readyToProceed = true
                val h = Handler(Looper.getMainLooper())
                h.postDelayed(
                    AdShowRunnable(activity, application),
                    (activity.totalThreshold - activity.interstitialThreshold).toLong()
                )
            }
        } catch (exception: Exception) {
            activity.navigateNext()
        }
    }

}
