// Stand-in for AndroidX's ViewCompat: the window-insets listener of a view.
package viewutil;

import android.view.View;

public final class ViewHelper {
    public static void setOnApplyWindowInsetsListener(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }
}
