package app.model

import android.util.Log
import app.ads.view.SharedPrefsUtil
import app.api.ApiClientFactory
import app.data.UserDetailsResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import lib.core.common.model.AvailabilityResponse

class UserApi {
    private var spUtil: SharedPrefsUtil? = SharedPrefsUtil.getInstance()

    interface UserResponseListener {
        fun onSuccess(userDetails: UserDetailsResponse)
    }

    /** Gets the id of the user signed up with an email or a phone number. */
    interface UserIdListener {
        fun onSuccess(userIdResponse: AvailabilityResponse)
    }

    private fun handleApiError(throwable: Throwable) {
        throwable.message?.let {
            Log.e(UserApi::class.java.simpleName, "handleApiError: $it")
        }
    }

    /** The signed-in user's details (the token says who); failures only reach the log. */
    fun getUserResponse(userId: String?, listener: UserResponseListener) {
        ApiClientFactory().create(false)
            ?.getUserDetails(spUtil!!.getString("JWT_TOKEN"))
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ listener.onSuccess(it) }, { handleApiError(it) })
    }

    /** Checks an email or a phone number (the other one null) at sign-up. */
    fun checkAvailability(email: String?, phoneNumber: String?, listener: UserIdListener) {
        ApiClientFactory().create(false)
            ?.checkEmailPhoneAvailability(spUtil!!.getString("JWT_TOKEN"), email, phoneNumber)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ listener.onSuccess(it) }, { handleApiError(it) })
    }
}
