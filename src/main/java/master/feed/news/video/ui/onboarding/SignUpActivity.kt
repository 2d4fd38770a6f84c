/*
 * Takes an email or a phone number for sign-up. The email button saves the address and asks
 * UserApi for a user id at once. The phone button asks the view model to send an OTP; OtpSent
 * reveals the OTP view, and OtpVerified saves the number and asks UserApi the same way. States
 * arrive through onboardingState, observed in observeLiveData, and any Error is shown in tvError.
 */
package master.feed.news.video.ui.onboarding

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import app.base.observers.BaseViewModelActivity
import app.feed.news.core.data.local.prefs.AppPrefs
import app.feed.news.core.di.component.ActivityComponent
import app.feed.news.core.di.component.DaggerActivityComponent
import app.model.UserApi
import app.news.feed.main.data.model.OnboardingState
import app.onboarding.EmailUserIdListener
import app.onboarding.MobileUserIdListener
import app.onboarding.OtpRequestListener
import app.onboarding.OtpView
import live.cricket.scores.app.R

/**
 * Sign-up with an email, or with a mobile number and an OTP. Either way the servers' user id for
 * it leads on to the profile details.
 */
class SignUpActivity : BaseViewModelActivity<OnboardingViewModel>() {

    /**
     * Read again on OtpVerified to rebuild the number that is saved.
     */
    var phoneEditText: AppCompatEditText? = null

    /** The OTP session the servers gave with the last code sent. */
    var sessionKey: String? = null

    private var emailEditText: AppCompatEditText? = null
    private var otpView: OtpView? = null
    private var errorText: AppCompatTextView? = null

    fun onboardingViewModel() = viewModel

    override fun getLayoutId() = R.layout.activity_sign_up

    override fun injectComponent(activityComponent: ActivityComponent) {
        viewModel = (activityComponent as DaggerActivityComponent).onboardingViewModel()
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // LiveData also hands the latest state to a new observer, so after the activity is
        // recreated the last state is applied again.
        viewModel.onboardingState.observe(this, Observer { onStateChanged(it) })
    }

    override fun initView(savedInstanceState: Bundle?) {
        emailEditText = findViewById(R.id.etEmail)
        phoneEditText = findViewById(R.id.etPhone)
        errorText = findViewById(R.id.tvError)
        otpView = findViewById(R.id.otpView)
        otpView?.otpListener = OtpRequestListener(this)

        findViewById<AppCompatButton>(R.id.btnEmail).setOnClickListener {
            val email = emailEditText?.text.toString().trim()
            // Only text that is empty after trimming is refused; the address format is not checked
            // here.
            if (email.isEmpty()) {
                emailEditText?.error = getString(R.string.email_required)
                return@setOnClickListener
            }
            // Saved before the availability call, so it stays stored even if that call fails.
            savePref("email", email)
            UserApi().checkAvailability(email, null, EmailUserIdListener(this))
        }
        findViewById<AppCompatButton>(R.id.btnSendOtp).setOnClickListener {
            if (phoneEditText?.text.isNullOrBlank()) {
                phoneEditText?.error = getString(R.string.phone_required)
                return@setOnClickListener
            }
            errorText?.visibility = View.GONE
            // Example: typing 9876543210 sends +919876543210 with resend false and the sessionKey
            // of the last OtpSent, which is null the first time.
            viewModel.sendOtp(
                sessionKey, "+91" + phoneEditText?.text.toString(), getString(R.string.app_name),
                getString(R.string.sms_retriever_hash), false
            )
        }
    }

    private fun onStateChanged(state: OnboardingState?) {
        when (state) {
            is OnboardingState.OtpSent -> {
                // Passed along with the next send.
                sessionKey = state.sessionKey
                errorText?.visibility = View.GONE
                otpView?.visibility = View.VISIBLE
            }
            is OnboardingState.OtpVerified -> {
                otpView?.close()
                // Rebuilt from the field at this point, so an edit made after the code was sent
                // changes the number saved.
                val number = "+91" + phoneEditText?.text.toString()
                savePref("number", number)
                UserApi().checkAvailability(null, number, MobileUserIdListener(this))
            }
            is OnboardingState.Error -> {
                errorText?.text = state.message
                errorText?.visibility = View.VISIBLE
            }
            null -> {}
        }
    }

    private fun savePref(key: String, value: String) {
        // Each step is null-safe: with no AppPrefs instance nothing is saved and nothing throws.
        // apply writes asynchronously.
        AppPrefs.getInstance()?.sharedPreferences?.edit()?.putString(key, value)?.apply()
    }
}
