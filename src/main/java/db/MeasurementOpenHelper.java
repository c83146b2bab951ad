/*
 * An open helper at schema version 1 for the database named by the RoomDatabase; onCreate builds
 * the measurement table, and onUpgrade does nothing.
 */
package db;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** Creates the measurement table: one row per saved selection, its id in BoxSizeFormatter.id. */
public final class MeasurementOpenHelper extends SupportSQLiteOpenHelper {
    public MeasurementOpenHelper(RoomDatabase database) {
        super(database.context, database.name, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS stops this from failing on a file that already has the table; note has a
        // default, so an insert may leave it out, as PointInsertTask does.
        db.execSQL("CREATE TABLE IF NOT EXISTS measurement (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                + " note TEXT NOT NULL DEFAULT '', start_x REAL NOT NULL, end_x REAL NOT NULL,"
                + " start_y REAL NOT NULL, end_y REAL NOT NULL, mode INTEGER NOT NULL,"
                + " unit INTEGER NOT NULL, timestamp INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
