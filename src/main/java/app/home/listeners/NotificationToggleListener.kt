package app.home.listeners

import android.widget.CompoundButton
import app.AppState
import app.model.CommentErrorLog
import app.ads.view.SharedPrefsUtil

/**
 * Holds no state, so one shared instance can serve every switch.
 */
object NotificationToggleListener: CompoundButton.OnCheckedChangeListener {

    /**
     * Calls onEmpty on every entry in notificationListeners after saving the new setting.
     */
    override fun onCheckedChanged(v: CompoundButton?, isChecked: Boolean) {
        AppState.showNotification = isChecked
        CommentErrorLog().updateCricketNotification(isChecked)
        for (listener in SharedPrefsUtil.notificationListeners.values) {
            listener.onEmpty()
        }
    }
}
