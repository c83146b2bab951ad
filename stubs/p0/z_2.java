// Stand-in for Room's database builder: builds the generated <Database>_Impl class.
package p0;

import android.content.Context;

public final class z_2 {
    public final Context context;
    public final Class klass;
    public final String name;

    public z_2(Context context, Class klass, String name) {
        this.context = context;
        this.klass = klass;
        this.name = name;
    }

    public static z_2 a(Context context, Class klass, String name) {
        return new z_2(context.getApplicationContext(), klass, name);
    }

    public F_2 b() {
        try {
            F_2 database = (F_2) Class.forName(klass.getName() + "_Impl").getDeclaredConstructor().newInstance();
            database.context = context;
            database.name = name;
            database.openHelper = database.e();
            database.tracker = database.d();
            return database;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create " + klass.getName() + "_Impl", e);
        }
    }
}
