/*
 * Finishes the activity and its task affinity, then starts the splash screen, so the app begins
 * again from splash.
 */
package app.home.listeners

import android.content.Intent
import master.feed.news.video.ui.home.HomeActivity
import master.feed.news.video.ui.splash.SplashActivity

class RestartToSplashRunnable(
    private val activity: HomeActivity
): Runnable {

    override fun run() {
        activity.finishAffinity()
        activity.startActivity(Intent(activity, SplashActivity::class.java))
    }
}
