// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics.FirebaseCrashlytics).
// Nothing is uploaded: messages and recorded exceptions go to the Android log (tag
// FirebaseCrashlytics) with the current user id.
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private volatile String userId;

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setUserId(String id) {
        userId = id;
    }

    public void log(String message) {
        Log.i(TAG, "user=" + userId + " " + message);
    }

    public void recordException(Throwable throwable) {
        Log.w(TAG, "user=" + userId + " non-fatal", throwable);
    }
}
