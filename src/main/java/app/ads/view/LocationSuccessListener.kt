/*
 * Handles a successful location task. A non-null fix is saved through SharedPrefsUtil. A null one
 * starts a single high-accuracy location settings check, and its outcome goes to
 * ResolutionTaskListener.
 */
package app.ads.view

import android.app.Activity
import android.location.Location
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskExecutors

class LocationSuccessListener(
    val activity: Activity
) : OnSuccessListener<Any?> {
    override fun onSuccess(location: Any?) {
        val currentLocation = location as Location?
        if (currentLocation != null) {
            SharedPrefsUtil.updateLocation(
                currentLocation.latitude,
                currentLocation.longitude
            )
        } else {
            // The flag is set before the check runs and is not cleared here. Later null results
            // therefore never start another check, even if this one fails.
            if (!SharedPrefsUtil.locationRequested) {
                SharedPrefsUtil.locationRequested = true
                val mLocationRequest = LocationRequest()
                mLocationRequest.setWaitForAccurateLocation(true)
                mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                val requests = ArrayList<LocationRequest>()
                requests.add(mLocationRequest)
                // Check the location settings and let the user resolve them if needed
                val client = LocationServices.getSettingsClient(activity)
                val builder = LocationSettingsRequest.Builder().addAllLocationRequests(requests).build()
                val task = client.checkLocationSettings(builder)

                val mLocationCallback = ResolutionTaskListener(activity)
                // ResolutionTaskListener gets the completed task on the main thread, where it may
                // start a settings dialog from activity.
                task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, mLocationCallback)

            }
        }
    }
}
