// Stand-in for AndroidX's SoftwareKeyboardControllerCompat: the keyboard controller of a view.
package viewutil;

import android.view.View;

public final class SoftwareKeyboardController {
    public SoftwareKeyboardController(View view) {
    }
}
