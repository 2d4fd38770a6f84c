// Stand-in for the Google Mobile Ads class of the same name (an ad service, not served here): the
// outcome of InterstitialAd.load (with the stand-in, always onAdFailedToLoad).
package com.google.android.gms.ads.interstitial;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;

/** Receives a loaded interstitial or the reason none loaded. */
public abstract class InterstitialAdLoadCallback {

    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
    }
}
