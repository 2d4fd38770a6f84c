// Stand-in for the Firebase Dynamic Links interface of the same name (firebase-dynamic-links is
// not served here): a shortened dynamic link.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import androidx.annotation.Nullable;

/** A short dynamic link. */
public interface ShortDynamicLink {

    @Nullable
    Uri getShortLink();
}
