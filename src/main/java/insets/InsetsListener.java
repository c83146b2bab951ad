/*
 * Applies the system-bar insets as view padding; the kind is stored, but every kind gets the same
 * padding.
 */
package insets;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

/**
 * The app's window-insets lambdas under one name. Kind 7 (the only one used) pads the view by the
 * system bars for edge-to-edge drawing.
 */
public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final int kind;

    public InsetsListener(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        // WindowInsets.Type requires Android 11 (API 30) or later.
        Insets bars = insets.getInsets(WindowInsets.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        // Returning the insets unconsumed lets child views still receive them.
        return insets;
    }
}
