// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics): logs and recorded exceptions go to logcat.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() { return INSTANCE; }

    public void log(String message) { Log.i("Crashlytics", message); }

    public void recordException(Throwable throwable) { Log.w("Crashlytics", "Non-fatal", throwable); }
}
