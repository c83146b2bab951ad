// Stand-in for Room's RoomDatabase: opens the generated class's helper and invalidation tracker.
package p0;

import android.content.Context;

import androidx.emoji2.text.f_2;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class F_2 {
    public Context context;
    public String name;
    public f_2 openHelper;
    public m_2 tracker;

    public abstract f_2 e();

    public abstract m_2 d();

    public abstract Map m();

    public abstract Set l();

    public abstract List h(LinkedHashMap autoMigrationSpecs);
}
