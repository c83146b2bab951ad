// Stand-in for AndroidX's WindowInsetsControllerCompat: light status and navigation bar icons, through
// the insets controller (API 30+) or the decor view's system UI flags.
package viewutil;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public class WindowInsetsHelper {
    public Window window;
    final WindowInsetsController controller;

    public WindowInsetsHelper(WindowInsetsController controller, SoftwareKeyboardController keyboardController) {
        this.controller = controller;
    }

    public WindowInsetsHelper(Window window, SoftwareKeyboardController keyboardController) {
        this.window = window;
        controller = null;
    }

    public void setLightStatusBars(boolean light) {
        set(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light);
    }

    public void setLightNavigationBars(boolean light) {
        set(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, light);
    }

    void set(int appearance, int flag, boolean on) {
        if (controller != null) {
            controller.setSystemBarsAppearance(on ? appearance : 0, appearance);
            return;
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the flag changes, while AndroidX also clears translucent status and sets
        // draws-system-bar-backgrounds on the window when turning light bars on.
        decor.setSystemUiVisibility(on ? flags | flag : flags & ~flag);
    }
}
