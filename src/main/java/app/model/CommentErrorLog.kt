package app.model

import android.util.Log
import app.ads.view.SharedPrefsUtil
import app.api.ApiClientFactory
import app.data.UserNotificationUpdateRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * User settings kept at the servers: the cricket notification switch and the crypto watchlist.
 * Its name also tags the repositories' error logs.
 */
class CommentErrorLog {
    private var spUtil: SharedPrefsUtil? = SharedPrefsUtil.getInstance()

    /** The user's crypto watchlist: comma separated coin ids, "" when empty. */
    var watchlistString: String
        get() = spUtil?.getString("crypto_watchlist") ?: ""
        set(value) {
            spUtil?.putString("crypto_watchlist", value)
        }

    private fun handleApiError(throwable: Throwable) {
        throwable.message?.let {
            Log.e(CommentErrorLog::class.java.simpleName, "handleApiError: $it")
        }
    }

    /** Turns live score notifications on or off for the user (update-user). */
    fun updateCricketNotification(enabled: Boolean) {
        ApiClientFactory().create(false)
            ?.updateUserNotifications(spUtil!!.getString("JWT_TOKEN"), UserNotificationUpdateRequest(enabled))
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({}, { handleApiError(it) })
    }
}
