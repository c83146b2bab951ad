/*
 * Holds one mutable context field and nothing else.
 */
package drawing;

import android.content.Context;

/** Holds the context a view draws its theme colours from. */
public final class ViewHelper {
    public Context context;
}
