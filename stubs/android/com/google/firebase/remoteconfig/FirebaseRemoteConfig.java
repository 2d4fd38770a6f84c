// Stand-in for the Firebase Remote Config class of the same name (firebase-config is not served
// here): values come from the in-app defaults that setDefaults(xmlResId) reads from the app's
// <defaultsMap><entry><key/><value/></entry></defaultsMap> XML. There is no config server: a fetch
// brings the values of the JVM system property app.remoteConfig ("key=value;key2=value2"), and
// activate puts them in force over the defaults.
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
    private Map<String, String> active = new HashMap<>();
    private Map<String, String> fetched;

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
     * Fetches the values of the system property app.remoteConfig, "key=value" entries separated
     * by ";" (the interval is not kept: every fetch reads it anew).
     */
    @NonNull
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        final Map<String, String> values = new HashMap<>();
        for (String entry : System.getProperty("app.remoteConfig", "").split(";")) {
            final int equals = entry.indexOf('=');
            if (equals > 0) {
                values.put(entry.substring(0, equals).trim(), entry.substring(equals + 1).trim());
            }
        }
        synchronized (this) {
            fetched = values;
        }
        return Tasks.forResult(null);
    }

    /** Puts the last fetched values in force; true if they differ from those in force. */
    @NonNull
    public synchronized Task<Boolean> activate() {
        final boolean changed = fetched != null && !fetched.equals(active);
        if (fetched != null) {
            active = fetched;
            fetched = null;
        }
        return Tasks.forResult(changed);
    }

    /** {@link #fetch(long)} then {@link #activate()}. */
    @NonNull
    public Task<Boolean> fetchAndActivate() {
        fetch(0);
        return activate();
    }

    /** The value of {@code key} in force, else its default, else {@link #DEFAULT_VALUE_FOR_STRING}. */
    @NonNull
    public synchronized String getString(@NonNull String key) {
        final String value = value(key);
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }

    /**
     * The value of {@code key} as a boolean: true for 1, true, t, yes, y or on (any case), else
     * {@link #DEFAULT_VALUE_FOR_BOOLEAN}.
     */
    public synchronized boolean getBoolean(@NonNull String key) {
        final String value = value(key);
        if (value != null && TRUE_REGEX.matcher(value).matches()) {
            return true;
        }
        return DEFAULT_VALUE_FOR_BOOLEAN;
    }

    private String value(String key) {
        return active.containsKey(key) ? active.get(key) : defaults.get(key);
    }
}
