package app.model

import android.util.Log
import app.ads.view.SharedPrefsUtil
import app.api.ApiClientFactory
import app.data.explore.ExploreData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ExploreApi {
    private var spUtil: SharedPrefsUtil? = SharedPrefsUtil.getInstance()

    /** url is the URL the cards came from and timestamp when they arrived. */
    interface ExploreCallback {
        fun onSuccess(exploreResponseModel: ExploreData, url: String, timestamp: Long)
    }

    private fun handleApiError(throwable: Throwable) {
        throwable.message?.let {
            Log.e(ExploreApi::class.java.simpleName, "handleApiError: $it")
        }
    }

    /**
     * The explore cards in the given categories (comma separated ids, null for all) and country,
     * with anotherInterest as the interest to suggest.
     */
    fun explore(
        userId: String?,
        categoryIds: String?,
        country: String,
        anotherInterest: String,
        callback: ExploreCallback
    ) {
        ApiClientFactory().create(false)
            ?.getExplore(
                token = spUtil!!.getString("JWT_TOKEN"),
                lang = categoryIds,
                country = country,
                anotherInterest = anotherInterest
            )
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                val body = it.body()
                if (body != null) {
                    callback.onSuccess(body, it.raw().request.url.toString(), it.raw().receivedResponseAtMillis)
                }
            }, { handleApiError(it) })
    }
}
