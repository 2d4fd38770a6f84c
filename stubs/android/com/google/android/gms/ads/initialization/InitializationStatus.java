// Stand-in for the Google Mobile Ads interface of the same name (an ad service, not served here):
// the state of the SDK's mediation adapters after initialisation.
package com.google.android.gms.ads.initialization;

import androidx.annotation.NonNull;

import java.util.Map;

public interface InitializationStatus {

    /** Each adapter's class name and its state; none here. */
    @NonNull
    Map<String, Object> getAdapterStatusMap();
}
