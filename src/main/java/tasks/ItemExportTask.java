/*
 * Runnable that works on one stored measurement by id. Only kind 2 acts: it deletes that row
 * through the measurement DAO of the database singleton, and any other kind returns without
 * touching anything.
 */
package tasks;

import com.dalrovex.ruler.activity.MainActivity;
import com.dalrovex.ruler.database.AppDatabase;

/** The history menu's background work on one measurement; kind 2 deletes it by id. */
public final class ItemExportTask implements Runnable {
    public final MainActivity activity;
    public final int id;
    public final int kind;

    public ItemExportTask(MainActivity activity, int id, int kind) {
        this.activity = activity;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            AppDatabase.getInstance(activity).getMeasurementDao().delete(id);
        }
    }
}
