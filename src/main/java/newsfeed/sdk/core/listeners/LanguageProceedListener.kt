/*
 * Handles the proceed tap of the language picker: it keeps the languages marked isSelected and
 * stops with a toast if there are none. Otherwise it disables the tapped view, shows the
 * activity's pbLoading bar, stores the choice and sends it with the current AdConfig.interests to
 * PersonalizationUpdater.
 */
package newsfeed.sdk.core.listeners

import android.app.Activity
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import app.AdConfig
import app.callbacks.LanguageSaveCallback
import app.feed.news.core.data.local.prefs.AppPrefs
import app.feed.news.core.utils.settings.AppSettings
import app.feed.ui.LanguageAdapter
import app.model.PersonalizationUpdater
import live.cricket.scores.app.R

/**
 * Saves the languages ticked in the picker: here (language_selected, AdConfig, AppSettings) and at
 * the servers (update-user), whose answer LanguageSaveCallback takes. At least one is required.
 */
class LanguageProceedListener(
    private val adapter: LanguageAdapter,
    private val activity: Activity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val selected = ArrayList(adapter.languages.filter { it.isSelected })
        if (selected.isEmpty()) {
            Toast.makeText(activity, R.string.select_language, Toast.LENGTH_SHORT).show()
            return
        }
        // v is the tapped button; disabling it blocks a repeat tap while the request runs.
        v?.isEnabled = false
        // The bar is looked up in the activity by id, so a layout without pbLoading just skips
        // showing it.
        activity.findViewById<ProgressBar>(R.id.pbLoading)?.visibility = View.VISIBLE
        AdConfig.languages = selected
        AppSettings.userLanguages = selected.map { it.id }
        AppPrefs.getInstance()!!.sharedPreferences!!.edit().putBoolean("language_selected", true).commit()
        PersonalizationUpdater().updateUserPersonalization(
            AdConfig.userId ?: "", AdConfig.interests, selected, LanguageSaveCallback(activity)
        )
    }
}
