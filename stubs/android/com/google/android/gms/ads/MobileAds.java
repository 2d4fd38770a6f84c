// Stand-in for the Google Mobile Ads class of the same name (an ad service, not served here): the
// SDK entry point. initialize() completes at once, on the main thread, with no adapters.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {

    private MobileAds() {
    }

    /** Starts the SDK; {@code listener} hears after this returns that it is ready. */
    public static void initialize(@NonNull Context context,
            @Nullable final OnInitializationCompleteListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(
                Collections::emptyMap));
    }

    public static void initialize(@NonNull Context context) {
        initialize(context, null);
    }
}
