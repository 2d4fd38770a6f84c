// Stand-in for the Firebase Remote Config class of the same name (firebase-config is not served
// here): values come from the in-app defaults that setDefaults(xmlResId) reads from the app's
// <defaultsMap><entry><key/><value/></entry></defaultsMap> XML. There is no config server, so a
// fetch completes successfully with no newer values and activate has nothing to activate.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.XmlRes;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/** The app's remote configuration. */
public class FirebaseRemoteConfig {

    private static final String TAG = "FirebaseRemoteConfig";

    /** The value of a key with no value, as a String. */
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    /** The value of a key with no value, or with one that is not a boolean, as a boolean. */
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    private static final Pattern TRUE_REGEX =
            Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    private static FirebaseRemoteConfig sInstance;

    private final Context context;
    private Map<String, String> defaults = new HashMap<>();

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    /** The remote config of the default FirebaseApp. */
    @NonNull
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseRemoteConfig(FirebaseApp.getInstance().getApplicationContext());
        }
        return sInstance;
    }

    /**
     * Replaces the defaults with the entries of the XML resource {@code resourceId}. An entry
     * without both a key and a value is skipped.
     */
    public void setDefaults(@XmlRes int resourceId) {
        final Map<String, String> parsed = new HashMap<>();
        try {
            final XmlResourceParser xml = context.getResources().getXml(resourceId);
            String tag = null;
            String key = null;
            String value = null;
            int event = xml.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    tag = xml.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(xml.getName())) {
                        if (key != null && value != null) {
                            parsed.put(key, value);
                        } else {
                            Log.w(TAG, "An entry in the defaults XML has an invalid key and/or value tag.");
                        }
                        key = null;
                        value = null;
                    }
                    tag = null;
                } else if (event == XmlPullParser.TEXT && tag != null) {
                    if ("key".equals(tag)) {
                        key = xml.getText();
                    } else if ("value".equals(tag)) {
                        value = xml.getText();
                    }
                }
                event = xml.next();
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e(TAG, "Encountered an error while parsing the defaults XML file.", e);
        }
        synchronized (this) {
            defaults = parsed;
        }
    }

    /**
     * Fetches newer values unless the last fetch is younger than the interval. With no server
     * here, it completes successfully and brings no newer values.
     */
    @NonNull
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.forResult(null);
    }

    /** Activates the last fetched values; true if any were activated (never, here). */
    @NonNull
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    /** {@link #fetch(long)} then {@link #activate()}. */
    @NonNull
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    /** The value of {@code key}, or {@link #DEFAULT_VALUE_FOR_STRING}. */
    @NonNull
    public synchronized String getString(@NonNull String key) {
        final String value = defaults.get(key);
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }

    /**
     * The value of {@code key} as a boolean: true for 1, true, t, yes, y or on (any case), else
     * {@link #DEFAULT_VALUE_FOR_BOOLEAN}.
     */
    public synchronized boolean getBoolean(@NonNull String key) {
        final String value = defaults.get(key);
        if (value != null && TRUE_REGEX.matcher(value).matches()) {
            return true;
        }
        return DEFAULT_VALUE_FOR_BOOLEAN;
    }
}
