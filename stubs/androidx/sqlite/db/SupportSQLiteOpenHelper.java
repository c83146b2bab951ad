// Stand-in for Room's SupportSQLiteOpenHelper, over the framework's SQLiteOpenHelper.
package androidx.sqlite.db;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Unlike the library interface, this is a framework SQLiteOpenHelper subclass with no cursor
 * factory.
 */
public abstract class SupportSQLiteOpenHelper extends SQLiteOpenHelper {
    public SupportSQLiteOpenHelper(Context context, String name, int version) {
        super(context, name, null, version);
    }
}
