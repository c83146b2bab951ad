// Stand-in for AndroidX's pre-API-30 WindowInsetsControllerCompat: the decor view's system UI flags.
package viewutil;

import android.view.Window;

public class LegacyWindowInsetsHelper extends WindowInsetsHelper {
    public LegacyWindowInsetsHelper(Window window, SoftwareKeyboardController keyboardController) {
        super(window, keyboardController);
    }
}
