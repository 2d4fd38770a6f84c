package app.ads.view

import android.app.Activity
import android.app.PendingIntent
import android.content.IntentSender
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.util.Objects

class ResolutionTaskListener(
    val activity: Activity
) : OnCompleteListener<LocationSettingsResponse?>{
    override fun onComplete(task: Task<LocationSettingsResponse?>) {
        // Throws ApiException when the settings check did not pass; success needs no action here.
        try {
            task.getResult(ApiException::class.java)
            // All location settings are satisfied.
        } catch (exception: ApiException) {
            // Only code 6 is handled; any other code is dropped without a log.
            when (exception.status.statusCode) {
                // The user can resolve the settings problem
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                    // Cast to a resolvable exception.
                    val resolvable = exception as ResolvableApiException
                    // Show the resolution dialog; the result arrives in onActivityResult().
                    val status=resolvable.status
                    // The dialog starts only when status.hasResolution() is true; 100 is the request code
                    // onActivityResult receives.
                    if (status.hasResolution()) {
                        val pendingIntent: PendingIntent? = status.resolution
                        Objects.requireNonNull(pendingIntent, "null reference")
                        activity.startIntentSenderForResult(
                            pendingIntent!!.intentSender,
                            100,
                            null,
                            0,
                            0,
                           0
                        )
                    }

                    // Reached whether or not the dialog was started; a failed cast or send skips
                    // it.
                    SharedPrefsUtil.requestlocationUpdates(activity)
                } catch (e: IntentSender.SendIntentException) {
                    // Ignore the error.
                } catch (e: ClassCastException) {
                    // Ignore the error.
                }
            }
        }
    }

}
