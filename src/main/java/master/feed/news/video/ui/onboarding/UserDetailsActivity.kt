/*
 * Collects the user's name, email and username during onboarding, pre-filling them from saved
 * preferences and from the user details fetched for AdManager.userId. Username availability is
 * checked through the view model: a saved name is checked at once, typed text after a 500 ms
 * pause. Results come back through viewModel.availability to an AvailabilityObserver that holds
 * this activity. The public fields for the icon, spinners, button and available flag are shared
 * between the text watcher, the fetch callback and the objects given this activity.
 */
package master.feed.news.video.ui.onboarding

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.feed.news.core.data.local.prefs.AppPrefs
import app.feed.news.core.di.component.ActivityComponent
import app.feed.news.core.di.component.DaggerActivityComponent
import app.base.observers.BaseViewModelActivity
import app.feed.news.core.ui.onboarding.AvailabilityObserver
import app.callbacks.BackClickListener
import app.feed.news.core.ui.onboarding.ProceedClickListener
import app.feed.news.core.utils.settings.AppSettings
import live.cricket.scores.app.R
import sdk.ads.core.AdManager
import app.model.UserApi
import app.data.UserDetailsResponse

class UserDetailsActivity : BaseViewModelActivity<OnboardingViewModel>() {

    /**
     * Set to true when the field matches the user's own username, and to false when a delayed
     * check starts; otherwise it keeps its last value.
     */
    var available = false
    var usernameField: AppCompatEditText? = null
    var availabilityIcon: AppCompatImageView? = null

    var loadingProgress: ProgressBar? = null
    var mainProgress: ProgressBar? = null
    var proceedButton: AppCompatButton? = null
    /**
     * Only one pending check exists at a time, because every text change cancels the previous
     * timer before starting or skipping a new one.
     */
    private var searchTimer: CountDownTimer? = null
    /**
     * The user's own username from the fetched details; it stays empty until onSuccess runs, and
     * while empty the match shortcut in onTextChanged is skipped.
     */
    private var username: String = ""

    override fun getLayoutId() = R.layout.activity_user_details

    override fun injectComponent(activityComponent: ActivityComponent) {
        // The cast requires the concrete generated component, so any other ActivityComponent
        // throws ClassCastException here.
        val component = activityComponent as DaggerActivityComponent
        viewModel = component.onboardingViewModel()
    }

    @SuppressLint("UseCompatLoadingForColorStateLists")
    override fun observeLiveData() {
        super.observeLiveData()
        viewModel.availability.observe(this, AvailabilityObserver(this))
    }

    override fun initView(savedInstanceState: Bundle?) {
        val firstNameField = findViewById<AppCompatEditText>(R.id.etName)
        val emailField = findViewById<AppCompatEditText>(R.id.etEmail)
        usernameField = findViewById<AppCompatEditText>(R.id.etUsername)
        availabilityIcon = findViewById<AppCompatImageView>(R.id.ivAvailable)
        loadingProgress = findViewById<ProgressBar>(R.id.pbLoading)
        mainProgress = findViewById<ProgressBar>(R.id.mainPb)
        proceedButton = findViewById<AppCompatButton>(R.id.btnProceed)
        val backButton = findViewById<AppCompatImageView>(R.id.ivBack)

        val isMobileLogin = intent.getBooleanExtra("isMobile", false)
        if (isMobileLogin) {
            emailField.visibility = View.GONE
        } else {
            emailField.visibility = View.VISIBLE
        }

        val prefs = AppPrefs.getInstance()
        // prefs!! throws if no AppPrefs instance exists. This setText runs before the TextWatcher
        // is attached, so it starts no timer; the name is checked right away instead.
        if (prefs!!.getString("name") != null) {
            usernameField!!.setText(AppPrefs.getInstance()!!.getString("name").toString())
            viewModel.checkUsername(AppPrefs.getInstance()!!.getString("name").toString())
        }
        if (AppPrefs.getInstance()!!.getString("email") != null) {
            emailField.setText(AppPrefs.getInstance()!!.getString("email").toString())
        }

        // Attempt to get user details if available.
        UserApi().getUserResponse(AdManager.userId, object : UserApi.UserResponseListener {
            // Any exception thrown while filling the fields is caught and printed, so a partly
            // filled form is left as it is.
            override fun onSuccess(userDetails: UserDetailsResponse) {
                try {
                    if (userDetails.user != null) {
                        firstNameField.setText(userDetails.user?.firstName)
                        // A user without a username leaves username empty; the steps below still run.
                        username = userDetails.user?.username ?: ""
                        // username is assigned before this setText, so if the watcher is already
                        // attached, onTextChanged sees a matching value and shows the tick instead
                        // of starting a check.
                        usernameField?.setText(userDetails.user?.username)

                        // Only non-empty lists replace the app-wide settings; a null or empty list
                        // keeps whatever AppSettings already held.
                        if (userDetails.user?.interests != null && userDetails.user?.interests!!.isNotEmpty()) {
                            AppSettings.userInterests = userDetails.user?.interests!!
                        }

                        if (userDetails.user?.languages != null && userDetails.user?.languages!!.isNotEmpty()) {
                            AppSettings.userLanguages = userDetails.user?.languages!!
                        }

                        // The green tick is shown for any returned user, including one whose
                        // username was null.
                        availabilityIcon?.visibility = View.VISIBLE
                        availabilityIcon?.setImageResource(R.drawable.ic_tick_selected)
                        availabilityIcon?.setColorFilter(
                            ContextCompat.getColor(
                                this@UserDetailsActivity,
                                android.R.color.holo_green_light
                            ), PorterDuff.Mode.SRC_IN
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        proceedButton?.setOnClickListener(ProceedClickListener(firstNameField, this, emailField))
        backButton.setOnClickListener(BackClickListener(this))
        usernameField!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Example with own username "alex": typing "alex" shows the tick at once; "ale" (three
            // characters) starts a 500 ms check; "al" hides both the icon and the spinner.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // If the field value matches the user's own username, it is shown as available
                // without starting the availability check.
                if (username.isNotEmpty() && s.toString() == username) {
                    available = true
                    loadingProgress?.visibility = View.GONE
                    availabilityIcon?.visibility = View.VISIBLE
                    availabilityIcon?.setImageResource(R.drawable.ic_tick_selected)
                    availabilityIcon?.setColorFilter(
                        ContextCompat.getColor(
                            this@UserDetailsActivity,
                            android.R.color.holo_green_light
                        ), PorterDuff.Mode.SRC_IN
                    )
                    searchTimer?.cancel()
                    return
                }
                // The text needs at least three characters before the server is queried.
                if (s != null && s.length > 2) {
                    searchTimer?.cancel()
                    // With an interval equal to the total time, the timer only matters through
                    // onFinish, which fires once after 500 ms unless a newer keystroke cancels it
                    // first.
                    searchTimer = object : CountDownTimer(500, 500) {
                        override fun onTick(millisUntilFinished: Long) {}
                        override fun onFinish() {
                            // The icon is hidden and available is reset while the check runs, so a
                            // previous tick is not shown for the new text.
                            availabilityIcon!!.visibility = View.GONE
                            loadingProgress!!.visibility = View.VISIBLE
                            available = false
                            viewModel.checkUsername(s.toString())
                        }
                    }
                    searchTimer?.start()
                } else {
                    // Cancelling here stops a pending check for longer text from firing after the
                    // text was cut to two characters or fewer.
                    searchTimer?.cancel()
                    availabilityIcon!!.visibility = View.GONE
                    loadingProgress!!.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

}
