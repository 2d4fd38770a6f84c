// Stand-in for the Google Mobile Ads class of the same name (an ad service, not served here): the
// controller of a native ad's video. The stand-in loads no ads, so there is never video content.
package com.google.android.gms.ads;

import androidx.annotation.Nullable;

/** Controls an ad's video. */
public final class VideoController {

    private VideoLifecycleCallbacks videoLifecycleCallbacks;

    /** True if the ad has video content. */
    public boolean hasVideoContent() {
        return false;
    }

    @Nullable
    public VideoLifecycleCallbacks getVideoLifecycleCallbacks() {
        return videoLifecycleCallbacks;
    }

    public void setVideoLifecycleCallbacks(@Nullable VideoLifecycleCallbacks callbacks) {
        videoLifecycleCallbacks = callbacks;
    }

    /** Video events; this app overrides none. */
    public abstract static class VideoLifecycleCallbacks {
    }
}
