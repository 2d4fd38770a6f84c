/*
 * Runs sign-up's network calls on the io scheduler and reports the results through LiveData.
 * sendOtp and verifyOtp map success and failure alike to an OnboardingState, so their streams end
 * with a state rather than an error. errorMessage pulls the server's text out of a failed HTTP
 * answer. checkUsername posts only successful answers to availability and logs failures. Every
 * subscription goes into the compositeDisposable handed to the base view model.
 */
package master.feed.news.video.ui.onboarding

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.AdConfig
import app.api.ApiClientFactory
import app.feed.news.core.utils.network.NetworkHelper
import app.feed.news.core.utils.rx.SchedulerProvider
import app.news.feed.main.data.model.OnboardingState
import app.onboarding.ModelResultConsumer
import io.reactivex.disposables.CompositeDisposable
import master.feed.news.video.ui.base.BaseViewModel
import org.json.JSONObject
import retrofit2.HttpException

/**
 * Sign-up's view model: the OTP requests (their outcome in onboardingState) and the username
 * check (its answer in availability).
 */
class OnboardingViewModel(
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkHelper: NetworkHelper
) : BaseViewModel(schedulerProvider, compositeDisposable, networkHelper) {

    /** True when the username last checked is free. */
    val availability = MutableLiveData<Boolean>()

    val onboardingState = MutableLiveData<OnboardingState>()

    /**
     * A new service is built from ApiClientFactory on each access.
     */
    private val api: OnboardingApi
        get() = ApiClientFactory().createService(OnboardingApi::class.java)

    override fun onCreate() {
    }

    fun checkUsername(username: String) {
        // The answer is observed on the ui scheduler, so availability is set on the main thread.
        compositeDisposable.add(
            api.checkUsername(AdConfig.getAuthToken(), username)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ availability.value = it.available }, { handleApiError(it) })
        )
    }

    fun sendOtp(sessionKey: String?, phoneNumber: String, appName: String, appHash: String, resend: Boolean) {
        // onErrorReturn turns a network or HTTP failure into Error, so the consumer gets one state
        // either way.
        compositeDisposable.add(
            api.sendOtp(OnboardingApi.SendOtpRequest(sessionKey, phoneNumber, appName, appHash, resend))
                .map<OnboardingState> { OnboardingState.OtpSent(it.sessionKey) }
                .onErrorReturn { OnboardingState.Error(errorMessage(it)) }
                .subscribeOn(schedulerProvider.io())
                .subscribe(ModelResultConsumer(this))
        )
    }

    fun verifyOtp(sessionKey: String?, phoneNumber: String, otp: String) {
        compositeDisposable.add(
            api.verifyOtp(OnboardingApi.VerifyOtpRequest(sessionKey, phoneNumber, otp))
                .map<OnboardingState> {
                    // A successful call with verified false is an Error too; with no message the
                    // text is empty.
                    if (it.verified) OnboardingState.OtpVerified else OnboardingState.Error(it.message ?: "")
                }
                .onErrorReturn { OnboardingState.Error(errorMessage(it)) }
                .subscribeOn(schedulerProvider.io())
                .subscribe(ModelResultConsumer(this))
        )
    }

    /** The server's message of a refused request, else the failure's own. */
    private fun errorMessage(throwable: Throwable): String {
        // Only an HttpException has a response body; any other failure leaves body null and falls
        // back to its own message.
        val body = (throwable as? HttpException)?.response()?.errorBody()?.string()
        val message = try {
            // Example: a body of {"message":"Invalid OTP"} yields Invalid OTP. Without that key,
            // optString gives an empty string, which also falls back.
            body?.let { JSONObject(it).optString("message") }
        } catch (e: Exception) {
            // A body that is not JSON makes JSONObject throw; this counts as no message.
            null
        }
        return if (message.isNullOrEmpty()) throwable.message ?: "" else message
    }

    private fun handleApiError(throwable: Throwable) {
        Log.e(OnboardingViewModel::class.java.simpleName, "handleApiError: ${throwable.message}")
    }
}
