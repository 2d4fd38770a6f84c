/*
 * Handles completion of a language save during onboarding. On success, it notifies every listener
 * registered in SharedPrefsUtil. If no interests are chosen, it starts interest selection and
 * finishes. Otherwise it posts LanguageDelayRunnable on the main looper one second later. A
 * failure does nothing.
 */
package app.callbacks

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import app.AdConfig
import app.ads.view.SharedPrefsUtil
import app.model.PersonalizationUpdater
import master.feed.news.video.ui.onboarding.InterestsActivity

class LanguageSaveCallback(
    private val activity: Activity
): PersonalizationUpdater.PersonalizationListener {
    override fun onSuccess() {
        SharedPrefsUtil.listeners.values.forEach {
            it.onComplete()
        }
        // Comma-separated values are built here but not used further
        var languageNames = ""
        var interestIds = ""
        for (interest in AdConfig.interests) {
            interestIds = "$interestIds${interest.keyId},"
        }
        if (interestIds.endsWith(",")) {
            interestIds = interestIds.dropLast(1)
        }
        for (language in AdConfig.languages) {
            // For languages en and hi, this gives "en,hi," and then "en,hi" once the trailing
            // comma is dropped.
            languageNames = "$languageNames${language.language},"
        }
        if (languageNames.endsWith(",")) {
            languageNames = languageNames.dropLast(1)
        }
        // The result is set before finish, so the launching screen receives RESULT_OK while
        // interest selection opens.
        if (AdConfig.interests.isEmpty()){
            activity.startActivity(Intent(activity, InterestsActivity::class.java))
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }else{
            Handler(Looper.getMainLooper()).postDelayed(
                LanguageDelayRunnable(activity), 1000
            )
        }
    }

    override fun onFailure() {
    }

}
