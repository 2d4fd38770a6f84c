// Stand-in for the Google Mobile Ads class of the same name (an ad service, not served here): an
// ad shown when the app comes to the front. load() always reports a failure to load (code 3, no
// fill) on the main thread, so no AppOpenAd is ever handed out.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class AppOpenAd {

    /** Told whether an app-open ad came. */
    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
        }

        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        }
    }

    /** Requests an app-open ad; {@code loadCallback} is told after this returns that none came. */
    public static void load(@NonNull Context context, @NonNull String adUnitId,
            @NonNull AdRequest adRequest, @NonNull final AppOpenAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdFailedToLoad(
                new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.",
                        "com.google.android.gms.ads")));
    }

    public abstract void setFullScreenContentCallback(@Nullable FullScreenContentCallback callback);

    /** Shows the ad over {@code activity}. */
    public abstract void show(@NonNull Activity activity);
}
