/*
 * Tells whether the calling thread is the Android main thread.
 */
package app.support;

import android.os.Looper;

public class ThreadUtils {

    public static boolean isMainThread() {
        // A thread without a Looper gets null from myLooper, so the check returns false.
        return Looper.getMainLooper() == Looper.myLooper();
    }

}
