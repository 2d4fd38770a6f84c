/*
 * Closes the navigation drawer and opens the terms page in WebViewActivity.
 */
package app.home.listeners

import android.content.Intent
import android.view.View
import androidx.core.view.GravityCompat
import master.feed.news.video.ui.home.HomeActivity
import master.feed.news.video.ui.home.WebViewActivity

class TermsClickListener (
    private val activity: HomeActivity
): View.OnClickListener {

    override fun onClick(v: View?) {
        activity.getBinding().drawerLayout.closeDrawer(GravityCompat.START)
        val termsIntent = Intent(activity, WebViewActivity::class.java)
        // The page address is passed under the "url" extra key.
        termsIntent.putExtra(
            "url",
            "https://legal.example/terms/"
        )
        activity.startActivity(termsIntent)
    }
}
