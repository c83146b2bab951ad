/*
 * A database task that overwrites the note column of the one measurement row whose id matches; if
 * no row matches, nothing changes.
 */
package dao;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.function.Consumer;

/** Stores the note of the measurement with the given id. */
public final class NoteInsertTask implements Consumer<SQLiteDatabase> {
    public final String note;
    public final int id;

    public NoteInsertTask(String note, int id) {
        this.note = note;
        this.id = id;
    }

    @Override
    public void accept(SQLiteDatabase db) {
        ContentValues values = new ContentValues();
        values.put("note", note);
        // The id is bound as a selection argument rather than joined into the where clause.
        db.update("measurement", values, "id = ?", new String[]{String.valueOf(id)});
    }
}
