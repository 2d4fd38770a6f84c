package app.ads.view

import android.app.Activity
import android.location.Location
import com.google.android.gms.location.LocationRequest

class LocationSuccessListener(
    val activity: Activity
) : f.j.b.f.m.f_2<Any?> {
    /**
     * A known location is stored directly; a null one triggers the settings check.
     */
    override fun onSuccess(location: Any?) {
        val currentLocation = location as Location?
        if (currentLocation != null) {
            SharedPrefsUtil.updateLocation(
                currentLocation.latitude,
                currentLocation.longitude
            )
        } else {
            // The flag keeps the settings check to once until locationRequested is reset, even
            // when later locations are also null.
            if (!SharedPrefsUtil.locationRequested) {
                SharedPrefsUtil.locationRequested = true
                val mLocationRequest = LocationRequest()
                mLocationRequest.w = true
                mLocationRequest.o = 100
                val requests = ArrayList<LocationRequest>()
                requests.add(mLocationRequest)
                // Check the location settings and let the user resolve them if needed
                val client = f.j.b.f.i.g(activity)
                val builder = f.j.b.f.i.c(requests, false, false, null)
                val apiCall = f.j.b.f.e.l.l.o_2.a()
                apiCall.a_4 = f.j.b.f.i.b0(builder)
                apiCall.d = 2426
                val task = client.b(0, apiCall.a())

                // The check result goes to ResolutionTaskListener, which may show a dialog on this
                // activity.
                val mLocationCallback = ResolutionTaskListener(activity)
                (task as f.j.b.f.m.f0).c(f.j.b.f.m.k_2.a, mLocationCallback)

            }
        }
    }
}
