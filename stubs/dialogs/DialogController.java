// Stand-in for AppCompat's AlertController: a dialog's buttons, their messages and the handler that runs them.
package dialogs;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Button;

public class DialogController {
    public Button positiveButton, negativeButton, neutralButton;
    public Message positiveMessage, negativeMessage, neutralMessage;
    public final DialogInterface dialogInterface;
    public final Handler handler;

    public DialogController(DialogInterface dialog) {
        dialogInterface = dialog;
        // what 1 closes the dialog in obj; a BUTTON_* message calls the listener in obj.
        handler = new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == 1)
                ((DialogInterface) msg.obj).dismiss();
            else
                ((DialogInterface.OnClickListener) msg.obj).onClick(dialog, msg.what);
            return true;
        });
    }
}
