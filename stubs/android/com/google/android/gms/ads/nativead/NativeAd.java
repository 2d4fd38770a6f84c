// Stand-in for the Google Mobile Ads class of the same name (an ad service, not served here): a
// loaded native ad's assets, as the app's binders read them. The stand-in never loads one.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.MediaContent;

/** A native ad: text, image and rating assets to lay out in a {@link NativeAdView}. */
public abstract class NativeAd {

    @Nullable
    public abstract String getHeadline();

    @Nullable
    public abstract String getBody();

    @Nullable
    public abstract String getCallToAction();

    @Nullable
    public abstract Image getIcon();

    @Nullable
    public abstract String getPrice();

    @Nullable
    public abstract String getStore();

    @Nullable
    public abstract Double getStarRating();

    @Nullable
    public abstract String getAdvertiser();

    @Nullable
    public abstract MediaContent getMediaContent();

    /** An image asset. */
    public abstract static class Image {

        @Nullable
        public abstract Drawable getDrawable();
    }

    /** Receives each native ad an AdLoader loads. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(@NonNull NativeAd nativeAd);
    }
}
