package app.feed.news.core.data.local.prefs

import android.content.Context
import android.content.SharedPreferences
import app.AdConfig

/**
 * The app's own preferences (sign-in state, profile, onboarding flags, splash thresholds).
 * preferences and sharedPreferences are the same store. Built without a context it uses
 * AdConfig.context.
 */
class AppPrefs(context: Context? = null) {

    val sharedPreferences: SharedPreferences? =
        (context ?: AdConfig.context)?.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    val preferences: SharedPreferences? get() = sharedPreferences

    fun getString(key: String): String? = sharedPreferences?.getString(key, null)

    fun getBoolean(key: String, default: Boolean): Boolean =
        sharedPreferences?.getBoolean(key, default) ?: default

    companion object {
        private const val PREFS_NAME = "app_prefs"

        @JvmField
        var instance: AppPrefs? = null

        /** The shared holder; one made before AdConfig.context was set is made again. */
        fun getInstance(): AppPrefs? {
            if (instance?.sharedPreferences == null) {
                synchronized(AppPrefs::class.java) {
                    if (instance?.sharedPreferences == null) instance = AppPrefs()
                }
            }
            return instance
        }
    }
}
