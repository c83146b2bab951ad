// Stand-in for AppCompat's action mode wrapper: finishes the framework ActionMode.
package actionmode;

import android.view.ActionMode;

public class ActionModeHandle {
    public final ActionMode mode;

    public ActionModeHandle(ActionMode mode) {
        this.mode = mode;
    }

    public void finish() {
        mode.finish();
    }
}
