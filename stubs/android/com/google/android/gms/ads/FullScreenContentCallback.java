// Stand-in for the Google Mobile Ads class of the same name (an ad service, not served here): the
// events of a full-screen ad being shown. No ad is ever shown by the stand-in.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/** Full-screen ad events; every method does nothing unless overridden. */
public abstract class FullScreenContentCallback {

    /** The ad was closed. */
    public void onAdDismissedFullScreenContent() {
    }

    /** The ad could not be shown. */
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
    }

    /** The ad is showing. */
    public void onAdShowedFullScreenContent() {
    }
}
