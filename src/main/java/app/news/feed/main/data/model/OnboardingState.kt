package app.news.feed.main.data.model

/**
 * Where sign-up stands after an OTP request.
 */
sealed class OnboardingState {
    /** The OTP was sent; sessionKey goes with the resend and the verification. */
    data class OtpSent(val sessionKey: String) : OnboardingState()

    /** The OTP was right. */
    object OtpVerified : OnboardingState()

    data class Error(val message: String) : OnboardingState()
}
