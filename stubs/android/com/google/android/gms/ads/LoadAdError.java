// Stand-in for the Google Mobile Ads class of the same name (an ad service, not served here): the
// error an ad load fails with. Every load of the stand-in fails with code 3 (no fill).
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/** Why an ad request did not return an ad. */
public final class LoadAdError extends AdError {

    public LoadAdError(int code, @NonNull String message, @NonNull String domain) {
        super(code, message, domain);
    }
}
