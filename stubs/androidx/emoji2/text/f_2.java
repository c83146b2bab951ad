// Stand-in for Room's SupportSQLiteOpenHelper, over the framework's SQLiteOpenHelper.
package androidx.emoji2.text;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class f_2 extends SQLiteOpenHelper {
    public f_2(Context context, String name, int version) {
        super(context, name, null, version);
    }
}
