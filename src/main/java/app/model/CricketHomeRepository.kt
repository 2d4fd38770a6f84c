package app.model

import android.util.Log
import app.AdConfig
import app.ads.view.SharedPrefsUtil
import app.api.ApiClientFactory
import app.data.CricketHomeData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CricketHomeRepository {

    private var spUtil: SharedPrefsUtil? = SharedPrefsUtil.getInstance()

    interface CricketHomeResponseListener {
        fun onSuccess(cricketHomeResponse: CricketHomeData)
    }

    fun getCricketHome(
        countryCode: String,
        languages: String?,
        pageNumber: Int,
        cricketHomeResponseListener: CricketHomeResponseListener
    ) {
        var language: String? = languages
        // An empty language list is sent the same way as a missing one, as null.
        if (language.isNullOrEmpty()) {
            language = null
        }

        var postSource: String? = null

        // Only take the post source when the app was opened on the cricket home deep link
        if (SharedPrefsUtil.intent?.hasExtra("page") == true && SharedPrefsUtil.intent?.getStringExtra("page") == "SDK://cricketHome") {
            if (SharedPrefsUtil.intent?.hasExtra("post_source") == true) {
                postSource = SharedPrefsUtil.intent?.getStringExtra("post_source")!!
            }
        }

        val apiServices = ApiClientFactory().create(false)

        // If no client is created, no request is sent and the listener is never called. The
        // country falls back to "in" when AdConfig.countryCode is null.
        apiServices?.getCricketHome(
            token = spUtil!!.getString("JWT_TOKEN"),
            country = AdConfig.countryCode ?: "in",
            language = language,
            pageNumber = pageNumber,
            postSource = postSource,
        )
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                {
                    // Results are observed on the main thread, so the listener runs there.
                    it?.let {
                        cricketHomeResponseListener.onSuccess(cricketHomeResponse = it)
                    }
                },
                {
                    // Failures only reach the log, and the listener gets no callback.
                    it?.let {
                          handleApiError(it)
                    }
                }
            )
    }

    private fun handleApiError(throwable: Throwable) {
        // Errors without a message are not logged.
        throwable.message?.let { Log.e(CricketHomeRepository::class.java.simpleName, "handleApiError: $it") }

    }
}
