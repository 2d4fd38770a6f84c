/*
 * Click handler that asks the OtpView's listener to resend the code and then closes the view; with
 * no listener set, it only closes.
 */
package app.onboarding

import android.view.View

class OnboardingClickListener(private val otpView: OtpView) : View.OnClickListener {
    override fun onClick(view: View) {
        otpView.otpListener?.onResendOtp()
        otpView.close()
    }
}
