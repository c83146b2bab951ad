// Stand-in for AppCompat's AlertDialog: a framework Dialog with a title, a view or a list, and buttons.
package host;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.adapters.ActionClickListener;
import dialogs.DialogController;

public class AppDialog extends Dialog {
    public final DialogController controller = new DialogController(this);

    public AppDialog(DialogParams p) {
        super(p.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context c = getContext();
        int pad = (int) (24 * c.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 3);
        if (p.title != null) {
            TextView title = new TextView(c);
            title.setTextAppearance(android.R.style.TextAppearance_Material_Title);
            title.setText(p.title);
            root.addView(title);
        }
        if (p.view != null)
            root.addView(p.view);
        for (int i = 0; p.items != null && i < p.items.length; i++) {
            // A list entry reports its index, then closes the dialog.
            int which = i;
            TextView row = new TextView(c);
            row.setTextAppearance(android.R.style.TextAppearance_Material_Subhead);
            row.setPadding(0, pad / 2, 0, pad / 2);
            row.setText(p.items[i]);
            // Unlike AlertDialog, which leaves entries unclickable without a listener, a click
            // here calls itemClickListener even when it is null.
            row.setOnClickListener(v -> {
                p.itemClickListener.onClick(this, which);
                dismiss();
            });
            root.addView(row);
        }
        LinearLayout bar = new LinearLayout(c);
        bar.setGravity(Gravity.END);
        controller.neutralButton = button(bar, p.neutralButtonText);
        controller.negativeButton = button(bar, p.negativeText);
        controller.positiveButton = button(bar, p.positiveText);
        // Only the positive listener gets a message; negativeMessage and neutralMessage stay null,
        // unlike AlertDialog, which wires all three buttons.
        if (p.positiveListener != null)
            controller.positiveMessage = controller.handler.obtainMessage(DialogInterface.BUTTON_POSITIVE, p.positiveListener);
        root.addView(bar);
        setContentView(root);
    }

    Button button(LinearLayout bar, CharSequence text) {
        if (text == null)
            return null;
        Button b = new Button(getContext(), null, android.R.attr.borderlessButtonStyle);
        b.setText(text);
        b.setOnClickListener(new ActionClickListener(2, controller));
        bar.addView(b);
        return b;
    }
}
