// Stand-in for the Google Mobile Ads interface of the same name (an ad service, not served here):
// a native ad's main image or video.
package com.google.android.gms.ads;

import androidx.annotation.Nullable;

/** The media of a native ad. */
public interface MediaContent {

    /** The controller of the video, if the media is a video. */
    @Nullable
    VideoController getVideoController();
}
