// Stand-in for the Google Mobile Ads interface of the same name (an ad service, not served here):
// told when MobileAds.initialize has finished.
package com.google.android.gms.ads.initialization;

import androidx.annotation.NonNull;

public interface OnInitializationCompleteListener {

    void onInitializationComplete(@NonNull InitializationStatus initializationStatus);
}
