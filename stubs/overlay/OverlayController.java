// Stand-in for an activity-hosted overlay: the activity it closes and why it was closed.
package overlay;

import android.app.Activity;

public class OverlayController {
    public int closeReason;
    public final Activity activity;

    public OverlayController(Activity activity) {
        this.activity = activity;
    }
}
