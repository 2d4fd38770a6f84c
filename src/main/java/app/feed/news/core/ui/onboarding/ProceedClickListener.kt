/*
 * Handles the sign-up form's proceed tap. It checks the name and the username answer that
 * AvailabilityObserver left in activity.available, writes the profile and the signed-in flag into
 * the shared app preferences, then replaces this screen with the one OnboardingRoute.next picks.
 */
package app.feed.news.core.ui.onboarding

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.feed.news.core.data.local.prefs.AppPrefs
import live.cricket.scores.app.R
import master.feed.news.video.ui.onboarding.OnboardingRoute
import master.feed.news.video.ui.onboarding.UserDetailsActivity

/**
 * Stores the profile and the signed-in state, then goes on as the splash would. A name is
 * required, and the username must have been found free.
 */
class ProceedClickListener(
    private val firstNameField: AppCompatEditText,
    private val activity: UserDetailsActivity,
    private val emailField: AppCompatEditText
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val name = firstNameField.text.toString().trim()
        if (name.isEmpty()) {
            firstNameField.error = activity.getString(R.string.name_required)
            return
        }
        // The flow continues only while available is true.
        if (!activity.available) {
            activity.showToast(activity.getString(R.string.username_not_free))
            return
        }
        val editor = AppPrefs.getInstance()!!.sharedPreferences!!.edit()
        editor.putString("name", name)
        // A hidden email field writes nothing, so any email already stored stays as it was.
        if (emailField.visibility == View.VISIBLE) {
            editor.putString("email", emailField.text.toString().trim())
        }
        editor.putBoolean("IS_LOGGED_IN", true)
        // commit writes before it returns, so the next screen's reads of these prefs already see
        // the new values.
        editor.commit()
        activity.startActivity(OnboardingRoute.next(activity))
        // finish takes the form off the back stack, so back does not return to it.
        activity.finish()
    }
}
