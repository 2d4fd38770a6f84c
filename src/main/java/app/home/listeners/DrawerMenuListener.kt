/*
 * Handles navigation drawer picks. These are: language or interests screens opened for a result,
 * settings, a font dialog, the store page, a share chooser, the developer's store listing, an
 * issue report dialog, or a logout confirmation. Whatever the item, even one with no branch, the
 * drawer is closed afterwards and the pick counts as handled.
 */
package app.home.listeners

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import app.alerts.AlertDialogFragment
import com.calvetec.newsfeedsdk.activity.SettingsActivity
import com.google.android.material.navigation.NavigationView
import live.cricket.scores.app.R
import master.feed.news.video.ui.home.HomeActivity
import master.feed.news.video.ui.onboarding.InterestsActivity
import master.feed.news.video.ui.onboarding.LanguageActivity
import sdk.feed.core.dialogs.FontChangeDialog

class DrawerMenuListener(
    private val activity: HomeActivity
): NavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.language -> {
                val intent = Intent(activity, LanguageActivity::class.java)
                // Both onboarding screens get alreadySelected set to true; the request codes 10021
                // and 10022 tell their results apart when they return to the activity.
                intent.putExtra("alreadySelected", true)
                activity.startActivityForResult(intent, 10021)
            }
            R.id.interests -> {
                val intent = Intent(activity, InterestsActivity::class.java)
                intent.putExtra("alreadySelected", true)
                activity.startActivityForResult(intent, 10022)
            }
            R.id.settings -> activity.startActivity(
                Intent(activity, SettingsActivity::class.java)
            )
            R.id.fontChange -> {
                FontChangeDialog().show(activity.supportFragmentManager, "Home")
            }
            R.id.rate -> {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}")
                )
                activity.startActivity(intent)
            }
            R.id.share -> {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                // The body is the shareBodyText string, a newline, then the store link for this
                // package.
                val shareBody = (activity.getString(R.string.shareBodyText)
                        + "\nhttps://play.google.com/store/apps/details?id="
                        + activity.applicationContext.packageName)
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Share App")
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                activity.startActivity(Intent.createChooser(shareIntent, "Share via"))
            }
            R.id.more -> {
                // The market scheme is tried first; if no app handles it,
                // ActivityNotFoundException leads to the same developer listing opened over https.
                val uri = Uri.parse("market://dev?id=YOUR_DEVELOPER_ID")
                val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                try {
                    activity.startActivity(goToMarket)
                } catch (e: ActivityNotFoundException) {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID")
                        )
                    )
                }
            }
            R.id.reportIssue -> AlertDialogFragment().show(activity.supportFragmentManager, "Home")
            // Logout happens only if the user picks Yes, which hands off to LogoutDialogListener;
            // No has no listener, so the dialog just closes.
            R.id.logout -> {
                AlertDialog.Builder(
                    activity
                )
                    .setTitle("Logout")
                    .setMessage("Are you sure you want to logout?")
                    .setPositiveButton(
                        "Yes",
                        LogoutDialogListener(activity)
                    )
                    .setNegativeButton("No", null)
                    .show()
            }
        }
        activity.getBinding().drawerLayout.closeDrawer(GravityCompat.START)
        return true
    }
}
