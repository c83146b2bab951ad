// Stand-in for AppCompat's AlertDialog.Builder: collects the parts in params, then builds the dialog.
package support;

import android.content.Context;

import host.AppDialog;
import host.DialogParams;

public class DialogBuilder {
    public final DialogParams params;

    public DialogBuilder(Context context) {
        params = new DialogParams(context);
    }

    public AppDialog create() {
        return new AppDialog(params);
    }
}
