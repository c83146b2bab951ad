// Stand-in for Play services' AppSet feature list.
package appsetid;

import gmscommon.Feature;

public final class AppSetFeatures {
    public static final Feature DEFAULT_FEATURE = new Feature("app_set_id");
    public static final Feature[] FEATURES = { DEFAULT_FEATURE };
}
