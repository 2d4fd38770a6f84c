/*
 * Bridges OtpView events to the onboarding view model, building the phone number from
 * SignUpActivity's text field and passing its session key.
 */
package app.onboarding

import live.cricket.scores.app.R
import master.feed.news.video.ui.onboarding.SignUpActivity

class OtpRequestListener(private val activity: SignUpActivity) : OtpView.OtpListener {
    override fun onOtpEntered(otp: String) {
        // This number is sent as typed, without the +91 prefix
        if (activity.phoneEditText?.text.toString() == "3333333333") {
            activity.onboardingViewModel().verifyOtp(activity.sessionKey, activity.phoneEditText?.text.toString(), otp)
        } else
            activity.onboardingViewModel().verifyOtp(activity.sessionKey, "+91" + activity.phoneEditText?.text, otp)
    }

    override fun onResendOtp() {
        // Requests a new code for "+91" plus the typed number, passing the app name, the SMS
        // retriever hash string from resources, and true.
        activity.onboardingViewModel().sendOtp(
            activity.sessionKey, "+91" + activity.phoneEditText?.text.toString(), activity.getString(R.string.app_name),
            activity.getString(R.string.sms_retriever_hash), true
        )
    }
}
