// Stand-in for the Firebase Messaging class of the same name (firebase-messaging is not served
// here): a message delivered to a FirebaseMessagingService, made from the extras of the intent
// that carries it.
package com.google.firebase.messaging;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** A push message and its data payload. */
public final class RemoteMessage {

    private final Bundle bundle;
    private Map<String, String> data;

    /** A message from the extras of the intent that delivered it. */
    public RemoteMessage(@NonNull Bundle bundle) {
        this.bundle = new Bundle(bundle);
    }

    /**
     * The data payload: the message's String extras, less the ones the service itself reads
     * (google.*, gcm.*, from, message_type, collapse_key).
     */
    @NonNull
    public synchronized Map<String, String> getData() {
        if (data == null) {
            final Map<String, String> map = new HashMap<>();
            for (String key : bundle.keySet()) {
                final Object value = bundle.get(key);
                if (value instanceof String && !key.startsWith("google.")
                        && !key.startsWith("gcm.") && !key.equals("from")
                        && !key.equals("message_type") && !key.equals("collapse_key")) {
                    map.put(key, (String) value);
                }
            }
            data = Collections.unmodifiableMap(map);
        }
        return data;
    }
}
