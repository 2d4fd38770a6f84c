/*
 * On logout confirmation, empties the ad manager's locked and premium category lists and wipes
 * both preference stores. It then restarts at the splash screen after 500 ms on the main thread.
 */
package app.home.listeners

import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import app.feed.news.core.data.local.prefs.AppPrefs
import master.feed.news.video.ui.home.HomeActivity
import sdk.ads.core.AdManager
import app.ads.view.SharedPrefsUtil

class LogoutDialogListener(
    private val activity: HomeActivity
): DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        AdManager.setLockedCategories(ArrayList())
        AdManager.setPremiumCategories(ArrayList())
        try {
            // Double-checked creation of the shared AppPrefs instance, so it exists before its
            // preferences are cleared.
            if (AppPrefs.instance == null) {
                synchronized(AppPrefs::class.java) {
                    if (AppPrefs.instance == null) {
                        AppPrefs.instance = AppPrefs(null)
                    }
                }
            }
            val appPrefs = AppPrefs.instance
            if (appPrefs != null) {
                val sp = appPrefs.sharedPreferences
                val editor = sp!!.edit()
                editor.clear()
                // commit writes synchronously, so the clear has finished before the delayed
                // restart.
                editor.commit()
            }
            val prefsUtil = SharedPrefsUtil.getInstance()
            if (prefsUtil != null) {
                val sp = prefsUtil.sharedPreferences
                val editor = sp!!.edit()
                editor.clear()
                editor.commit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Handler(Looper.getMainLooper()).postDelayed(
            RestartToSplashRunnable(activity),
            500
        )

    }
}
