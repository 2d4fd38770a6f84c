// Stand-in for play-services-location's LocationServices (the library is served, but its clients
// bind to the Play services app, which a device here lacks: every call fails with
// API_UNAVAILABLE). Its clients answer from the device's own LocationManager. This class, with
// FusedLocationProviderClient and SettingsClient beside it, replaces the library's of that name;
// the library's requests, results and callbacks are used as they are.
package com.google.android.gms.location;

import android.content.Context;

import androidx.annotation.NonNull;

/** The entry point to the location clients. */
public class LocationServices {

    @NonNull
    public static FusedLocationProviderClient getFusedLocationProviderClient(@NonNull Context context) {
        return new FusedLocationProviderClient(context);
    }

    @NonNull
    public static SettingsClient getSettingsClient(@NonNull Context context) {
        return new SettingsClient(context);
    }
}
