// Stand-in for the Firebase Dynamic Links class of the same name (firebase-dynamic-links is not
// served here): the deep link a dynamic link opened the app with.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import androidx.annotation.Nullable;

/** The data of a dynamic link that opened the app. */
public class PendingDynamicLinkData {

    private final Uri link;

    PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    /** The deep link, or null. */
    @Nullable
    public Uri getLink() {
        return link;
    }
}
