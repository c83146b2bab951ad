// Stand-in for Room's InvalidationTracker: after a write to a tracked table, its observers run on
// the main thread.
package androidx.room;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class InvalidationTracker {
    public final RoomDatabase database;
    public final String[] tables;
    public final List<Runnable> observers = new CopyOnWriteArrayList<>();

    public InvalidationTracker(RoomDatabase database, Map shadowTables, Map viewTables, String... tables) {
        this.database = database;
        this.tables = tables;
    }

    /**
     * Unlike Room, adding an observer here also posts it once to the main thread.
     */
    public void addObserver(Runnable observer) {
        observers.add(observer);
        new Handler(Looper.getMainLooper()).post(observer);
    }

    public void notifyChanged() {
        Handler main = new Handler(Looper.getMainLooper());
        for (Runnable observer : observers) {
            main.post(observer);
        }
    }
}
