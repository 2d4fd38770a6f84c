/*
 * Logs a throwable's message at error level; throwables with no message are skipped.
 */
package app.model

import android.util.Log

object ApiErrorLogger {

    // for exceptional handling
    fun handleApiError(throwable: Throwable) {
        throwable.message?.let {
            Log.e(FeedLogTag::class.java.simpleName, "handleApiError: $it")
        }
    }
}
