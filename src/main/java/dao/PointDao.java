/*
 * Data access for the measurement table. getAll reads every row into BoxSizeFormatter items,
 * observe re-runs that read on each tracker notification, and delete removes one row through
 * RoomExecutor.
 */
package dao;

import android.database.Cursor;

import androidx.lifecycle.Observer;

import com.dalrovex.ruler.database.AppDatabase;

import java.util.ArrayList;
import java.util.List;

import app.measure.BoxSizeFormatter;
import roomutil.RoomExecutor;

/** Reads, watches and deletes saved measurements, newest first. */
public final class PointDao {
    public final AppDatabase database;

    public PointDao(AppDatabase database) {
        this.database = database;
    }

    public List<BoxSizeFormatter> getAll() {
        List<BoxSizeFormatter> items = new ArrayList<>();
        // try-with-resources closes the cursor even when a column read throws.
        try (Cursor cursor = database.openHelper.getReadableDatabase().rawQuery(
                "SELECT id, note, start_x, end_x, start_y, end_y, mode, unit, timestamp FROM measurement ORDER BY id DESC", null)) {
            while (cursor.moveToNext()) {
                BoxSizeFormatter item = new BoxSizeFormatter();
                // The column indexes follow the SELECT list, so reordering that list means
                // changing these reads too; start_y and end_y land in top and bottom.
                item.id = cursor.getInt(0);
                item.text = cursor.getString(1);
                item.left = cursor.getFloat(2);
                item.right = cursor.getFloat(3);
                item.top = cursor.getFloat(4);
                item.bottom = cursor.getFloat(5);
                item.mode = cursor.getInt(6);
                item.unit = cursor.getInt(7);
                item.timestamp = cursor.getLong(8);
                items.add(item);
            }
        }
        return items;
    }

    /** Hands the rows to the observer on the main thread now and after each change. */
    public Runnable observe(Observer observer) {
        Runnable query = () -> observer.onChanged(getAll());
        // The returned runnable is the key for removal, so the caller must keep it and pass that
        // same object back.
        database.tracker.addObserver(query);
        return query;
    }

    public void delete(int id) {
        RoomExecutor.execute(database, db -> db.delete("measurement", "id = ?", new String[]{String.valueOf(id)}));
    }
}
