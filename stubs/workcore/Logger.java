// Stand-in for WorkManager's Logger: tags carry its prefix; debug lines go to android.util.Log.
package workcore;

import android.util.Log;

public final class Logger {
    private static final Logger INSTANCE = new Logger();

    public static String tag(String name) {
        return "WM-" + name;
    }

    public static Logger get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        // Always logs, where WorkManager's default level drops debug lines.
        Log.d(tag, message);
    }
}
