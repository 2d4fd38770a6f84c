// Stand-in for the Google Mobile Ads class of the same name (an ad service, not served here): a
// banner's size in dp, with the anchored adaptive size the app asks for.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

/** A banner size in density-independent pixels. */
public final class AdSize {

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * An anchored banner as wide as {@code width} dp, in the current orientation: height in the
     * 320x50 proportion, at least 50 dp, at most 90 dp and at most 15% of the screen height.
     */
    @NonNull
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            @NonNull Context context, int width) {
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        final int screenHeightDp = Math.round(metrics.heightPixels / metrics.density);
        int height = Math.round(width * 50f / 320f);
        height = Math.min(height, Math.min(90, Math.round(screenHeightDp * 0.15f)));
        return new AdSize(width, Math.max(50, height));
    }
}
