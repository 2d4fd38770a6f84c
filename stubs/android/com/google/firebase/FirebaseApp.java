// Stand-in for the Firebase class of the same name (firebase-common is not on this build's class
// path): the default app, which holds the application context the other Firebase stand-ins
// (remote config) read. FirebaseInitProvider initializes it when the process starts.
package com.google.firebase;

import android.content.Context;

import androidx.annotation.NonNull;

/** The default Firebase app of this process. */
public class FirebaseApp {

    private static FirebaseApp sDefaultApp;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /** Initializes the default app once; later calls return the same app. */
    @NonNull
    public static synchronized FirebaseApp initializeApp(@NonNull Context context) {
        if (sDefaultApp == null) {
            final Context appContext = context.getApplicationContext();
            sDefaultApp = new FirebaseApp(appContext != null ? appContext : context);
        }
        return sDefaultApp;
    }

    /** The default app; throws if it has not been initialized. */
    @NonNull
    public static synchronized FirebaseApp getInstance() {
        if (sDefaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process."
                    + " Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        return sDefaultApp;
    }

    @NonNull
    public Context getApplicationContext() {
        return applicationContext;
    }
}
