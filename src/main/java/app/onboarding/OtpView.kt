package app.onboarding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import live.cricket.scores.app.R

/**
 * Entry of the OTP sent to the user's phone, with a resend link. Hidden until a code is sent.
 */
class OtpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface OtpListener {
        fun onOtpEntered(otp: String)
        fun onResendOtp()
    }

    var otpListener: OtpListener? = null

    private val otpField: AppCompatEditText

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_otp, this, true)
        otpField = findViewById(R.id.etOtp)
        findViewById<AppCompatButton>(R.id.btnVerifyOtp).setOnClickListener {
            otpListener?.onOtpEntered(otpField.text.toString().trim())
        }
        findViewById<View>(R.id.tvResendOtp).setOnClickListener(OnboardingClickListener(this))
    }

    /** Hides the entry and forgets the code typed. */
    fun close() {
        otpField.setText("")
        visibility = View.GONE
    }
}
