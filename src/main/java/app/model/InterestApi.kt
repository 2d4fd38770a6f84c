/*
 * Fetches the interest list with the stored token and languageQuery(), handing the
 * InterestResponse to a listener on the main thread; request errors are only logged.
 */
package app.model

import android.util.Log
import app.ads.view.SharedPrefsUtil
import app.api.ApiClientFactory
import app.data.InterestResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class InterestApi {
    private var spUtil: SharedPrefsUtil? = SharedPrefsUtil.getInstance()

    interface InterestResponseListener {
        fun onSuccess(interestResponseModel: InterestResponse)
    }

    private fun handleApiError(throwable: Throwable) {
        throwable.message?.let {
            Log.e(InterestApi::class.java.simpleName, "handleApiError: $it")
        }
    }

    /** Every interest, in the user's languages. */
    fun getInterests(userId: String?, listener: InterestResponseListener) {
        // If the factory gives no service, the safe-call chain stops and the listener is never
        // called; otherwise the request runs on the IO scheduler.
        ApiClientFactory().create(false)
            ?.getInterests(spUtil!!.getString("JWT_TOKEN"), languageQuery())
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ listener.onSuccess(it) }, { handleApiError(it) })
    }
}
