// Stand-in for AppCompat's AlertController.AlertParams: the parts a dialog is built from.
package host;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class DialogParams {
    public final Context context;
    public CharSequence title, neutralButtonText, positiveText, negativeText;
    public View view;
    public DialogInterface.OnClickListener positiveListener, itemClickListener;
    public CharSequence[] items;

    public DialogParams(Context context) {
        this.context = context;
    }
}
