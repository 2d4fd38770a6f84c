// Stand-in for the Google Mobile Ads class of the same name (an ad service, not served here): the
// options of a native ad request; the app uses the defaults.
package com.google.android.gms.ads.nativead;

import androidx.annotation.NonNull;

/** Native ad request options. */
public final class NativeAdOptions {

    NativeAdOptions(Builder builder) {
    }

    /** Builds {@link NativeAdOptions}. */
    public static final class Builder {

        @NonNull
        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
