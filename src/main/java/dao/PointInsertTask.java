/*
 * A database task that inserts one measurement through a compiled statement; AUTOINCREMENT
 * supplies the id, and note takes its column default.
 */
package dao;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.function.Consumer;

import app.measure.BoxSizeFormatter;

/** Inserts one measurement; its note starts empty. */
public final class PointInsertTask implements Consumer<SQLiteDatabase> {
    public final PointDao dao;
    public final BoxSizeFormatter point;

    public PointInsertTask(PointDao dao, BoxSizeFormatter point) {
        this.dao = dao;
        this.point = point;
    }

    @Override
    public void accept(SQLiteDatabase db) {
        SQLiteStatement statement = db.compileStatement("INSERT INTO measurement (start_x, end_x, start_y, end_y, mode, unit, timestamp) VALUES (?, ?, ?, ?, ?, ?, ?)");
        // Floats are widened to double for the REAL columns; top and bottom feed start_y and
        // end_y, matching how PointDao reads them back.
        statement.bindDouble(1, point.left);
        statement.bindDouble(2, point.right);
        statement.bindDouble(3, point.top);
        statement.bindDouble(4, point.bottom);
        statement.bindLong(5, point.mode);
        statement.bindLong(6, point.unit);
        statement.bindLong(7, point.timestamp);
        statement.executeInsert();
    }
}
