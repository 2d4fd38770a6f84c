package app.model

import android.util.Log
import app.ads.view.SharedPrefsUtil
import app.api.ApiClientFactory
import app.data.CricketSchedule
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class CricketScheduleRepository {
    private var spUtil: SharedPrefsUtil? = SharedPrefsUtil.getInstance()

    interface ScheduleCallback {
        fun onSuccess(cricketScheduleResponse: CricketSchedule)
        fun onFailure(error: Throwable)
    }

    private fun handleApiError(throwable: Throwable) {
        throwable.message?.let {
            Log.e(CricketScheduleRepository::class.java.simpleName, "handleApiError: $it")
        }
    }

    private fun deliver(request: Observable<Response<CricketSchedule>>, callback: ScheduleCallback) {
        request.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val body = response.body()
                if (body != null) callback.onSuccess(body)
                else callback.onFailure(IllegalStateException("HTTP ${response.code()}"))
            }, {
                handleApiError(it)
                callback.onFailure(it)
            })
    }

    /**
     * The first page of matches of a type ("live_matches", "upcoming_matches", "past_matches")
     * in the user's languages. platform names the caller (0 the SDK views, 1 the matches screen).
     */
    fun getCricketSchedule(type: String, callback: ScheduleCallback, platform: Int) {
        val service = ApiClientFactory().create(false) ?: return
        deliver(service.getCricketSchedule(spUtil!!.getString("JWT_TOKEN"), type, 0, languageQuery()), callback)
    }

    /** The tabs of the cricket pages, as the items of the first card. */
    fun getCricketTabs(callback: ScheduleCallback) {
        val service = ApiClientFactory().create(false) ?: return
        deliver(service.getCricketTabs(spUtil!!.getString("JWT_TOKEN")), callback)
    }
}
