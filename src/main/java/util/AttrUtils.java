/*
 * Looks up an attribute in the context's theme, following references so the returned data is the
 * resolved value.
 */
package util;

import android.content.Context;
import android.util.TypedValue;

public final class AttrUtils {
    /** Resolves a colour attribute of the context's theme. */
    public static int getColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }
}
