// Stand-in for WorkManager's Logger.tagWithPrefix.
package workruntime;

public final class Logger {
    public static String tag(String name) {
        return "WM-" + name;
    }
}
