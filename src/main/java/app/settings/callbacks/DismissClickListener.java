/*
 * A click handler that closes a dialog and, when finishOnClick was set at construction, finishes
 * the main activity too.
 */
package app.settings.callbacks;

import android.app.AlertDialog;
import android.view.View;

import com.dalrovex.ruler.activity.MainActivity;

public final class DismissClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final AlertDialog dialog;
    public final boolean finishOnClick;

    public DismissClickListener(final MainActivity activity, final AlertDialog dialog, final boolean finishOnClick) {
        this.activity = activity;
        this.dialog = dialog;
        this.finishOnClick = finishOnClick;
    }

    @Override
    public final void onClick(final View view) {
        activity.getClass();
        this.dialog.dismiss();
        // With finishOnClick false, only the dialog closes and the activity stays open.
        if (this.finishOnClick) {
            activity.finish();
        }
    }
}
