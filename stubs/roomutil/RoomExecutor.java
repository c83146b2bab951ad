// Stand-in for Room's statement runner: runs a write on the database, then tells its tracker.
package roomutil;

import android.database.sqlite.SQLiteDatabase;

import java.util.function.Consumer;

import androidx.room.RoomDatabase;

public final class RoomExecutor {
    public static void execute(RoomDatabase database, Consumer<SQLiteDatabase> statement) {
        statement.accept(database.openHelper.getWritableDatabase());
        database.tracker.notifyChanged();
    }
}
