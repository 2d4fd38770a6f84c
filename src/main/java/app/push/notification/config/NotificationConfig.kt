/*
 * Process-wide mutable notification settings; JvmField exposes each one to Java as a plain static
 * field.
 */
package app.push.notification.config

import android.app.Activity
import android.app.IntentService

import live.cricket.scores.app.R

object NotificationConfig {
    @JvmField
    var activityClass: Class<out Activity>? = null
    @JvmField
    var iconResId: Int = R.drawable.pt_dot_sep
    @JvmField
    var serviceClass : Class<out IntentService>? = null
}
