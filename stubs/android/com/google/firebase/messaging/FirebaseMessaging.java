// Stand-in for the Firebase Messaging class of the same name (firebase-messaging is not served
// here): topic subscription. There is no messaging server, so a valid topic's subscription
// completes successfully at once; an invalid name fails as it does in the SDK.
package com.google.firebase.messaging;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.regex.Pattern;

/** The app's messaging client. */
public class FirebaseMessaging {

    private static final String TOPIC_PREFIX = "/topics/";
    private static final Pattern TOPIC_NAME = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");

    private static FirebaseMessaging sInstance;

    private FirebaseMessaging() {
    }

    @NonNull
    public static synchronized FirebaseMessaging getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseMessaging();
        }
        return sInstance;
    }

    /** Subscribes this app to {@code topic} (with or without the /topics/ prefix). */
    @NonNull
    public Task<Void> subscribeToTopic(@NonNull String topic) {
        final String name = topic != null && topic.startsWith(TOPIC_PREFIX)
                ? topic.substring(TOPIC_PREFIX.length()) : topic;
        if (name == null || !TOPIC_NAME.matcher(name).matches()) {
            return Tasks.forException(new IllegalArgumentException("Invalid topic name: " + topic
                    + " does not match the allowed format [a-zA-Z0-9-_.~%]{1,900}."));
        }
        return Tasks.forResult(null);
    }
}
