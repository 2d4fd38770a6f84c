// Stand-in for the Firebase Messaging service base of the same name (firebase-messaging is not
// served here): an Android Service that hands each message intent it is started with (actions
// com.google.android.c2dm.intent.RECEIVE or com.google.firebase.MESSAGING_EVENT, the message in the
// extras) to onMessageReceived on a background thread, as the SDK does.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Base class of the app's push message service. */
public class FirebaseMessagingService extends Service {

    private static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    private static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private int lastStartId;

    /** A message arrived. */
    @WorkerThread
    public void onMessageReceived(@NonNull RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        synchronized (this) {
            lastStartId = startId;
        }
        executor.execute(() -> {
            try {
                handleIntent(intent);
            } finally {
                finishTask(startId);
            }
        });
        return START_NOT_STICKY;
    }

    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        final String action = intent.getAction();
        if (ACTION_RECEIVE.equals(action) || ACTION_MESSAGING_EVENT.equals(action)) {
            final Bundle extras = intent.getExtras();
            onMessageReceived(new RemoteMessage(extras != null ? extras : new Bundle()));
        }
    }

    /** Stops the service once the latest start request has been handled. */
    private void finishTask(int startId) {
        synchronized (this) {
            if (startId == lastStartId) {
                stopSelfResult(startId);
            }
        }
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }
}
