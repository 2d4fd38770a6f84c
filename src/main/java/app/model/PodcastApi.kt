/*
 * Picks one of three podcast endpoints from the arguments and hands the page body, its request URL
 * and its arrival time to a PodcastListener on the main thread.
 */
package app.model

import android.util.Log
import app.ads.view.SharedPrefsUtil
import app.api.ApiClientFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Pages of podcasts in the user's languages: a publisher's (podcast-publisher), a category's
 * (podcast-category) or the podcast home (podcast-home). Failures only reach the log.
 */
class PodcastApi {
    private var spUtil: SharedPrefsUtil? = SharedPrefsUtil.getInstance()

    fun getPodcasts(publisherId: String?, interests: String?, page: Int, listener: PodcastListener) {
        // With no service this returns quietly and the listener is never called.
        val service = ApiClientFactory().create(false) ?: return
        val token = spUtil!!.getString("JWT_TOKEN")
        // Branches are checked in order, and empty strings count as absent: publisherId "p1" with
        // interests "cricket" fetches the publisher's episodes.
        val request = when {
            !publisherId.isNullOrEmpty() -> service.getPodcastPublisherEpisodes(token, publisherId, languageQuery(), page)
            !interests.isNullOrEmpty() -> service.getPodcastCategory(token, interests, languageQuery(), page)
            else -> service.getPodcastHome(token, languageQuery(), page, "podcasts", "podcasts")
        }
        request.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                response.body()?.let {
                    // A null body, as Retrofit gives for an error status, calls nothing.
                    listener.onSuccess(it, response.raw().request.url.toString(), response.raw().receivedResponseAtMillis)
                }
            }, { Log.e(PodcastApi::class.java.simpleName, "handleApiError: ${it.message}") })
    }
}
