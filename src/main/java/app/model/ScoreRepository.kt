/*
 * Builds cricket requests on the factory's service with the stored token and languageQuery(). Both
 * getScorecard overloads go through overCommentary: one hands the CommentaryResponse to a
 * CommentaryCallback, the other wraps it in OverCall so Retrofit-style callers get a
 * CricketMatchDetailData. Results arrive on the main thread, and errors are logged before being
 * passed to onFailure.
 */
package app.model

import android.util.Log
import app.AdConfig
import app.ads.view.SharedPrefsUtil
import app.api.ApiClientFactory
import f.d.a.s.scorecard.CommentaryResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import sdk.cricket.core.model.Over
import sdk.cricket.core.model.match.CricketMatchDetailData

/**
 * Match details and the commentary of single overs (cricket-match-detail).
 */
object ScoreRepository {

    private fun handleApiError(throwable: Throwable) {
        throwable.message?.let {
            Log.e(ScoreRepository::class.java.simpleName, "handleApiError: $it")
        }
    }

    /**
     * Empty string when the preferences instance or the stored token is missing, so requests still
     * go out.
     */
    private fun token() = SharedPrefsUtil.getInstance()?.getString("JWT_TOKEN") ?: ""

    /**
     * Every over request uses this. Because of the !!, a null service throws NullPointerException
     * here, on the caller's thread and before any subscribe, so it never reaches onFailure.
     */
    private fun overCommentary(
        fileName: String,
        tab: String,
        postSource: String,
        innings: Int,
        over: Int
    ): Observable<CommentaryResponse> =
        ApiClientFactory().create(false)!!
            .getCricketInningsDetail(token(), fileName, tab, innings, over, postSource, languageQuery())

    /** The commentary of one over of an innings (1 to 4). */
    fun getScorecard(
        callback: CommentaryCallback,
        fileName: String,
        tab: String,
        postSource: String,
        innings: Int,
        over: Int
    ) {
        overCommentary(fileName, tab, postSource, innings, over)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback.onCommentarySuccess(it) }, {
                // Logged first; then the callback gets the same throwable.
                handleApiError(it)
                callback.onFailure(it)
            })
    }

    /**
     * The same request for a Retrofit callback: the answer is a CricketMatchDetailData whose over
     * is the requested over, or an empty body when the over has no commentary yet.
     */
    fun getScorecard(
        callback: Callback<CricketMatchDetailData>,
        fileName: String,
        tab: String,
        postSource: String,
        innings: Int,
        over: Int
    ) {
        // Nothing runs until enqueue, and the result is converted as answer shows.
        OverCall(fileName, tab, postSource, innings, over).enqueue(callback)
    }

    /** A match's details for a tab ("commentary", "scorecard"). */
    fun getMatchDetail(callback: CommentaryCallback, fileName: String, tab: String, postSource: String) {
        // The same !! rule as overCommentary applies; success goes to onSuccess, not
        // onCommentarySuccess.
        ApiClientFactory().create(false)!!
            .getCricketMatchDetail(token(), fileName, tab, postSource, languageQuery())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback.onSuccess(it) }, {
                handleApiError(it)
                callback.onFailure(it)
            })
    }

    /** The over request as a Retrofit Call. */
    private class OverCall(
        private val fileName: String,
        private val tab: String,
        private val postSource: String,
        private val innings: Int,
        private val over: Int
    ) : Call<CricketMatchDetailData> {
        /**
         * Only enqueue sets this, so cancel and isCanceled act only on enqueued requests; after
         * execute it stays null and cancel does nothing.
         */
        private var disposable: Disposable? = null
        private var executed = false

        /**
         * Always a successful Response: a null or empty commentaryDatum gives a null body,
         * otherwise the body carries Over(over, commentary, innings). For example, over 5 of
         * innings 2 with no commentary yet yields success with a null body.
         */
        private fun answer(commentary: CommentaryResponse): Response<CricketMatchDetailData> =
            Response.success(
                if (commentary.commentaryDatum.isNullOrEmpty()) null
                else CricketMatchDetailData(over = Over(over, commentary, innings))
            )

        override fun execute(): Response<CricketMatchDetailData> {
            executed = true
            // Blocks the calling thread with no scheduler switch, and a request error is thrown
            // out of execute instead of being logged.
            return answer(overCommentary(fileName, tab, postSource, innings, over).blockingFirst())
        }

        override fun enqueue(callback: Callback<CricketMatchDetailData>) {
            executed = true
            disposable = overCommentary(fileName, tab, postSource, innings, over)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ callback.onResponse(this, answer(it)) }, {
                    handleApiError(it)
                    callback.onFailure(this, it)
                })
        }

        override fun isExecuted() = executed

        override fun cancel() {
            disposable?.dispose()
        }

        override fun isCanceled() = disposable?.isDisposed == true

        /**
         * A fresh call with the same arguments, not executed and holding no subscription.
         */
        override fun clone(): Call<CricketMatchDetailData> = OverCall(fileName, tab, postSource, innings, over)

        /**
         * Describes the endpoint only for callers that inspect it; the actual fetch goes through
         * overCommentary. For filename m1, innings 2 and over 5 it is baseUrl +
         * cricket-match-detail?filename=m1&innings=2&over=5, without tab, postSource or token.
         */
        override fun request(): Request = (AdConfig.baseUrl + "cricket-match-detail").toHttpUrl().newBuilder()
            .addQueryParameter("filename", fileName)
            .addQueryParameter("innings", innings.toString())
            .addQueryParameter("over", over.toString())
            .build().let { Request.Builder().url(it).build() }

        override fun timeout(): Timeout = Timeout.NONE
    }
}
