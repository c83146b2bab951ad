// Stand-in for Room's statement runner: runs a write on the database, then tells its tracker.
package roomutil;

import android.database.sqlite.SQLiteDatabase;

import java.util.function.Consumer;

import p0.F_2;

public final class RoomExecutor {
    public static void execute(F_2 database, Consumer<SQLiteDatabase> statement) {
        statement.accept(database.openHelper.getWritableDatabase());
        database.tracker.notifyChanged();
    }
}
