/*
 * Sends post reports and app issue reports with the stored token and answers on the main thread;
 * only reportPost tells its callback about failures.
 */
package app.model

import android.util.Log
import app.ads.view.SharedPrefsUtil
import app.api.ApiClientFactory
import app.data.ReportPostRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ReportApi {
    private var spUtil: SharedPrefsUtil? = SharedPrefsUtil.getInstance()

    /**
     * onFailure comes after a request error has been logged; neither method runs when the factory
     * creates no service.
     */
    interface Callback {
        fun onSuccess()
        fun onFailure()
    }

    private fun handleApiError(throwable: Throwable) {
        throwable.message?.let {
            Log.e(ReportApi::class.java.simpleName, "handleApiError: $it")
        }
    }

    /** Reports a post for a reason ("fake", "violent", "obscene", "other"). */
    fun reportPost(postId: String, reason: String, callback: Callback) {
        ApiClientFactory().create(false)
            ?.reportPost(spUtil!!.getString("JWT_TOKEN"), ReportPostRequest(postId, reason))
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ callback.onSuccess() }, {
                // The error is logged first, then onFailure runs.
                handleApiError(it)
                callback.onFailure()
            })
    }

    /** Reports an issue with the app; only success is told. */
    fun reportIssue(issue: String, callback: SuccessCallback) {
        // The body is a ReportIssueRequest; an error reaches only the log, since SuccessCallback
        // has no failure method.
        ApiClientFactory().create(false)
            ?.reportIssue(spUtil!!.getString("JWT_TOKEN"), ReportIssueRequest(issue))
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ callback.onSuccess() }, { handleApiError(it) })
    }
}
