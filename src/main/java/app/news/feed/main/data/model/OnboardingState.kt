package app.news.feed.main.data.model

/**
 * Where sign-up stands after an OTP request.
 */
sealed class OnboardingState {
    /** The OTP was sent. */
    object OtpSent : OnboardingState()

    /** The OTP was right; userId is the signed-up user. */
    data class OtpVerified(val userId: String) : OnboardingState()

    data class Error(val message: String) : OnboardingState()
}
