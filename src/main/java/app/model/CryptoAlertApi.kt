package app.model

import android.util.Log
import app.AppState
import app.ads.view.SharedPrefsUtil
import app.api.ApiClientFactory
import app.content.item.FeedCard
import app.crypto.search.CryptoSearchResponse
import com.google.gson.annotations.SerializedName
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

/**
 * Coins, coin details and price alerts. Prices are in AppState.currency.
 */
class CryptoAlertApi {
    private var spUtil: SharedPrefsUtil? = SharedPrefsUtil.getInstance()

    /** Cards of coins (crypto home, a coin's details, the alert list). */
    data class CryptoListData(
        @SerializedName("cards") var cards: List<FeedCard> = ArrayList()
    )

    /** One card holding a page of coins. */
    data class CryptoDetailsData(
        @SerializedName("cards") var cards: FeedCard? = null
    )

    /** An alert when the price rises to thresholdMin or falls to thresholdMax. */
    data class CryptoAlertRequest(
        @SerializedName("coin_id") val coinId: String,
        @SerializedName("threshold_min") val thresholdMin: Double?,
        @SerializedName("threshold_max") val thresholdMax: Double?,
        @SerializedName("currency") val currency: String
    )

    interface CryptoSearchCallback {
        fun onSuccess(cryptoResponse: CryptoSearchResponse)
    }

    interface CryptoAlertCallback {
        fun onSuccess(cryptoResponse: CryptoListData, nextUrl: String, currentTime: Long)
    }

    interface CoinDetailsCallback {
        fun onSuccess(cryptoResponse: CryptoListData, url: String, time: Long)
    }

    interface CryptoResponseCallback {
        fun onSuccess(cryptoResponse: CryptoDetailsData, url: String, type: Long)
    }

    interface AlertSaveCallback {
        fun onSuccess()
    }

    private fun handleApiError(throwable: Throwable) {
        throwable.message?.let {
            Log.e(CryptoAlertApi::class.java.simpleName, "handleApiError: $it")
        }
    }

    private fun token() = spUtil!!.getString("JWT_TOKEN")

    /** Runs the request off the main thread and hands a body, its URL and arrival time to onPage. */
    private fun <T> deliver(request: Observable<Response<T>>?, onPage: (T, String, Long) -> Unit) {
        request?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ response ->
                response.body()?.let {
                    onPage(it, response.raw().request.url.toString(), response.raw().receivedResponseAtMillis)
                }
            }, { handleApiError(it) })
    }

    /** Coins whose name matches text. */
    fun searchCryptoCoins(text: String, callback: CryptoSearchCallback) {
        deliver(ApiClientFactory().create(false)?.searchCrypto(token(), text)) { result, _, _ ->
            callback.onSuccess(result)
        }
    }

    /**
     * A page of coins in an order ("crypto_gainers", "crypto_losers" ..., null for the default),
     * only those of watchlist (comma separated coin ids) when given.
     */
    fun getCryptoDetails(order: String?, watchlist: String?, pageNumber: Int, callback: CryptoResponseCallback) {
        deliver(
            ApiClientFactory().create(false)?.getCryptoDetails(token(), watchlist, order, AppState.currency, pageNumber),
            callback::onSuccess
        )
    }

    /** The user's price alerts. */
    fun getCryptoAlertView(callback: CryptoAlertCallback) {
        deliver(ApiClientFactory().create(false)?.getCryptoAlerts(token()), callback::onSuccess)
    }

    /** A coin's details: a tab of them, prices from start to end (epoch ms) when given. */
    fun getCryptoCoinDetails(
        coinId: String,
        tab: String?,
        start: Long?,
        end: Long?,
        feedType: String?,
        callback: CoinDetailsCallback
    ) {
        deliver(
            ApiClientFactory().create(false)?.getCoinDetails(token(), coinId, tab, start, end, AppState.currency, feedType),
            callback::onSuccess
        )
    }

    /** Saves a price alert; only success is told. */
    fun addCryptoAlert(coinId: String, thresholdMin: Double?, thresholdMax: Double?, callback: AlertSaveCallback) {
        ApiClientFactory().create(false)
            ?.addCryptoAlert(token(), CryptoAlertRequest(coinId, thresholdMin, thresholdMax, AppState.currency))
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ response ->
                if (response.isSuccessful) callback.onSuccess()
            }, { handleApiError(it) })
    }
}
