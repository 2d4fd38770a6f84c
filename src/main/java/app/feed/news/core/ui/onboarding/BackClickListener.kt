package app.feed.news.core.ui.onboarding

import android.view.View
import master.feed.news.video.ui.onboarding.UserDetailsActivity

class BackClickListener(
    private val activity: UserDetailsActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
