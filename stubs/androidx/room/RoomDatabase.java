// Stand-in for Room's RoomDatabase: opens the generated class's helper and invalidation tracker.
package androidx.room;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class RoomDatabase {
    public Context context;
    public String name;
    public SupportSQLiteOpenHelper openHelper;
    public InvalidationTracker tracker;

    public abstract SupportSQLiteOpenHelper createOpenHelper();

    public abstract InvalidationTracker createInvalidationTracker();

    public abstract Map getRequiredTypeConverters();

    public abstract Set getRequiredAutoMigrationSpecs();

    public abstract List getAutoMigrations(LinkedHashMap autoMigrationSpecs);

    /** Builds the generated <Database>_Impl class. */
    public static final class Builder<T extends RoomDatabase> {
        public final Context context;
        public final Class<T> klass;
        public final String name;

        public Builder(Context context, Class<T> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        /**
         * Unlike Room, this build checks no type converters, migrations or auto-migrations: it
         * only sets context and name, then makes the open helper and the tracker.
         */
        public T build() {
            try {
                T database = klass.cast(Class.forName(klass.getName() + "_Impl").getDeclaredConstructor().newInstance());
                database.context = context;
                database.name = name;
                database.openHelper = database.createOpenHelper();
                database.tracker = database.createInvalidationTracker();
                return database;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create " + klass.getName() + "_Impl", e);
            }
        }
    }
}
