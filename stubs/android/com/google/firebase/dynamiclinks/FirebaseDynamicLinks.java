// Stand-in for the Firebase Dynamic Links class of the same name (firebase-dynamic-links is not
// served here): getDynamicLink(intent) yields the deep link the intent opened the app with (the
// `link` parameter of a long dynamic link, the deep link of a short link built in this process,
// else the intent's data itself; no data gives a null result); createDynamicLink() starts a
// DynamicLink.Builder.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/** Creates dynamic links and reads the one the app was opened with. */
public class FirebaseDynamicLinks {

    private static FirebaseDynamicLinks sInstance;

    /** Short link to deep link, for the short links built in this process. */
    private static final Map<Uri, Uri> sShortLinks = new HashMap<>();

    private FirebaseDynamicLinks() {
    }

    @NonNull
    public static synchronized FirebaseDynamicLinks getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseDynamicLinks();
        }
        return sInstance;
    }

    /** A builder for a new dynamic link. */
    @NonNull
    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }

    /** The dynamic link data of {@code intent}, or a null result when it carries no link. */
    @NonNull
    public Task<PendingDynamicLinkData> getDynamicLink(@Nullable Intent intent) {
        final Uri data = intent != null ? intent.getData() : null;
        if (data == null) {
            return Tasks.forResult(null);
        }
        return Tasks.forResult(new PendingDynamicLinkData(deepLink(data)));
    }

    private static Uri deepLink(Uri data) {
        synchronized (sShortLinks) {
            final Uri known = sShortLinks.get(data);
            if (known != null) {
                return known;
            }
        }
        final String link = data.isHierarchical() ? data.getQueryParameter("link") : null;
        return link != null ? Uri.parse(link) : data;
    }

    static void remember(Uri shortLink, Uri deepLink) {
        synchronized (sShortLinks) {
            sShortLinks.put(shortLink, deepLink);
        }
    }
}
