// Stand-in for AndroidX's pre-API-30 WindowInsetsControllerCompat: the decor view's system UI flags.
package viewutil;

import android.view.Window;

import data.PointDao;

public class LegacyWindowInsetsHelper extends WindowInsetsHelper {
    public LegacyWindowInsetsHelper(Window window, PointDao keyboardController) {
        super(window, keyboardController);
    }
}
