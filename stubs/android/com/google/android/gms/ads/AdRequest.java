// Stand-in for the Google Mobile Ads class of the same name (an ad service, not served here): an
// ad request, built by its Builder.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/** The targeting of one ad request; this app sets none. */
public class AdRequest {

    /** The request's error code for "no ad to show". */
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest(@NonNull Builder builder) {
    }

    /** Builds an {@link AdRequest}. */
    public static class Builder {

        @NonNull
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
