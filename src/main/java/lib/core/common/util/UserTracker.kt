package lib.core.common.util

import android.content.Context

/**
 * The id of the signed-in user, kept for the trackers that tag what they report with it.
 */
object UserTracker {
    private const val PREFS_NAME = "user_tracker"

    fun setUserId(context: Context?, userId: String?) {
        context?.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)?.edit()
            ?.putString("user_id", userId)?.apply()
    }

    fun getUserId(context: Context?): String? =
        context?.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)?.getString("user_id", null)
}
