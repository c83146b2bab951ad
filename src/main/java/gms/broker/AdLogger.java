/*
 * Throws IllegalStateException with the given message whenever it is called off the main thread.
 */
package gms.broker;

import android.os.Looper;

public final class AdLogger {
    public static void checkMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper())
            throw new IllegalStateException(message);
    }
}
