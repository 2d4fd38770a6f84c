/*
 * Declares, for Retrofit with RxJava, the phone sign-in calls and the username check. Each
 * method's Observable carries the JSON answer, decoded by Gson under the SerializedName keys. The
 * session_key from sendOtp goes back on a later sendOtp and on verifyOtp, so the calls run send,
 * then verify.
 */
package master.feed.news.video.ui.onboarding

import com.google.gson.annotations.SerializedName
import io.reactivex.Observable
import lib.core.common.model.AvailabilityResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The sign-in service of sign-up: OTPs to a phone number and the username check. A wrong OTP is
 * answered with HTTP 400 and a message.
 */
interface OnboardingApi {

    /**
     * The answer's session_key links this code to the later verifyOtp.
     */
    @POST("send-otp")
    fun sendOtp(@Body request: SendOtpRequest): Observable<SendOtpResponse>

    @POST("verify-otp")
    fun verifyOtp(@Body request: VerifyOtpRequest): Observable<VerifyOtpResponse>

    /** Only `available` of the answer is read. */
    @GET("check-username")
    fun checkUsername(
        @Header("Authorization") token: String,
        @Query("username") username: String
    ): Observable<AvailabilityResponse>

    /**
     * sessionKey is null on the first send, before the server has given one.
     */
    data class SendOtpRequest(
        @SerializedName("session_key") val sessionKey: String?,
        @SerializedName("phone_number") val phoneNumber: String,
        @SerializedName("app_name") val appName: String,
        @SerializedName("app_hash") val appHash: String,
        @SerializedName("resend") val resend: Boolean
    )

    data class SendOtpResponse(@SerializedName("session_key") val sessionKey: String = "")

    data class VerifyOtpRequest(
        @SerializedName("session_key") val sessionKey: String?,
        @SerializedName("phone_number") val phoneNumber: String,
        @SerializedName("otp") val otp: String
    )

    /**
     * The view model turns verified false into an Error state that carries this message.
     */
    data class VerifyOtpResponse(
        @SerializedName("verified") val verified: Boolean = false,
        @SerializedName("message") val message: String? = null
    )
}
