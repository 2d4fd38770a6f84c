// Stand-in for the Google Mobile Ads class of the same name (an ad service, not served here): the
// events of a banner or native ad load. The stand-in reports only failures to load.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/** Ad events; every method does nothing unless overridden. */
public abstract class AdListener {

    /** The ad was clicked. */
    public void onAdClicked() {
    }

    /** The request returned no ad. */
    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
    }

    /** An ad came (never, with the stand-in). */
    public void onAdLoaded() {
    }
}
