/*
 * Single shared listener that only logs a failed dynamic-link lookup at warning level and calls no
 * callback.
 */
package app.splash

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

object DynamicLinkFailureListener : OnFailureListener {
    override fun onFailure(exception: Exception) {
        Log.w("TAG", "getDynamicLink:onFailure", exception)
    }
}
