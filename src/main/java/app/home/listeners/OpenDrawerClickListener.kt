/*
 * Opens the home screen's navigation drawer from the start edge whenever the attached view is
 * clicked.
 */
package app.home.listeners

import android.view.View
import androidx.core.view.GravityCompat
import master.feed.news.video.ui.home.HomeActivity

class OpenDrawerClickListener (
    private val activity: HomeActivity
): View.OnClickListener {

    override fun onClick(v: View?) {
        activity.getBinding().drawerLayout.openDrawer(GravityCompat.START)
    }
}
