package app.model

import android.util.Log

/**
 * Notes what the user does on the search sheet.
 */
class UserActionTracker {
    /** A web search started on a platform ("Google", "Youtube" ...). */
    fun userActionSearch(platform: String) {
        Log.d(UserActionTracker::class.java.simpleName, "userActionSearch: $platform")
    }
}
