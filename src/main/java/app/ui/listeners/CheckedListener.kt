package app.ui.listeners

import android.widget.CompoundButton
import app.model.CommentErrorLog
import feed.sdk.core.Constants

/**
 * The live match alerts switch: keeps the choice and tells the server (update-user).
 */
object CheckedListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        Constants.notificationsEnabled = isChecked
        CommentErrorLog().updateCricketNotification(isChecked)
    }
}
