/*
 * Handles the proceed tap of the interests picker: it keeps the tiles marked userSelected and
 * stops with a toast if there are none. Otherwise it locks the button, shows the loader, stores
 * the choice and sends it with the current AdConfig.languages to PersonalizationUpdater.
 */
package newsfeed.sdk.core.listeners

import android.app.Activity
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import app.AdConfig
import app.callbacks.InterestsSaveCallback
import app.feed.news.core.data.local.prefs.AppPrefs
import app.feed.news.core.utils.settings.AppSettings
import app.feed.ui.InterestTileAdapter
import app.model.PersonalizationUpdater
import live.cricket.scores.app.R

/**
 * Saves the interests ticked in the picker: here (interest_selected, AdConfig, AppSettings) and at
 * the servers (update-user), whose answer InterestsSaveCallback takes. At least one is required.
 */
class InterestsProceedListener(
    private val adapter: InterestTileAdapter,
    private val activity: Activity,
    private val btnProceed: AppCompatButton,
    private val pbLoader: ProgressBar
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val selected = ArrayList(adapter.interests.filter { it.userSelected })
        if (selected.isEmpty()) {
            Toast.makeText(activity, R.string.select_interest, Toast.LENGTH_SHORT).show()
            return
        }
        // Disabling the button first blocks a second tap from sending the update again while the
        // request runs.
        btnProceed.isEnabled = false
        pbLoader.visibility = View.VISIBLE
        AdConfig.interests = selected
        // mapNotNull drops any selected interest without a keyId from the saved ids.
        AppSettings.userInterests = selected.mapNotNull { it.keyId }
        // commit() writes the flag synchronously before the request starts, so the flag is set
        // however the server call ends.
        AppPrefs.getInstance()!!.sharedPreferences!!.edit().putBoolean("interest_selected", true).commit()
        PersonalizationUpdater().updateUserPersonalization(
            AdConfig.userId ?: "", selected, AdConfig.languages, InterestsSaveCallback(activity)
        )
    }
}
