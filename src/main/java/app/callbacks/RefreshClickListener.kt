package app.callbacks

import android.app.Activity
import android.view.View
import app.AppState

/**
 * Reloads the matches list: the cached cards of the screen's mode are dropped and the screen is
 * created again, which fetches them anew.
 */
class RefreshClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        AppState.cardsMap.remove(activity.intent.getStringExtra("matchesMode"))
        activity.recreate()
    }
}
