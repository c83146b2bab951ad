/*
 * Handles a choice from the per-item menu of the measurement history, acting on the item at
 * position in the main activity's adapter. Editing opens a note dialog whose save button hands off
 * to AddItemClickListener and the item's id. Copying and sharing use the item's formatted size.
 * Exporting starts an ItemExportTask on a background thread.
 */
package app.settings.callbacks;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dalrovex.ruler.R;
import com.dalrovex.ruler.activity.MainActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import host.DialogParams;
import support.DialogBuilder;
import tasks.ItemExportTask;

/**
 * which is the chosen menu entry: 0 edits, 1 copies, 2 shares, 3 exports. Any other value does
 * nothing.
 */
public final class ItemMenuListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    /**
     * This is an index into activity.adapter.items. It must still be in range when a choice is
     * made, or List.get throws.
     */
    public final int position;

    public ItemMenuListener(final MainActivity activity, final int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        switch (which) {
            case 0:
                // The text and id are read when the entry is picked, so the dialog shows the note
                // as it was at that moment.
                final String text = this.activity.adapter.items.get(this.position).text;
                final int id = this.activity.adapter.items.get(this.position).id;
                // The layout is inflated with no parent and then handed to the dialog through
                // params.view.
                final View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_edit_note, null);
                final EditText editText = inflate.findViewById(R.id.note_input);
                editText.setText(text);
                final DialogBuilder builder = new DialogBuilder(activity);
                final DialogParams params = builder.params;
                // Only the save button gets a listener; cancel gets a label but no listener.
                params.title = params.context.getText(R.string.note);
                params.view = inflate;
                // The save handler receives the item's id, not its position.
                final AddItemClickListener listener = new AddItemClickListener(activity, editText, id);
                params.positiveText = params.context.getText(R.string.save);
                params.positiveListener = listener;
                params.negativeText = params.context.getText(R.string.cancel);
                builder.create().show();
                break;
            case 1:
                // The clipboard gets only the formatted size; the note text is left out.
                final String formatSize = this.activity.adapter.items.get(this.position).formatSize();
                ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(activity.getResources().getString(R.string.clip_label), formatSize));
                Toast.makeText(activity, R.string.copied, Toast.LENGTH_LONG).show();
                break;
            case 2:
                final String formatSize2 = this.activity.adapter.items.get(this.position).formatSize();
                final String text2 = this.activity.adapter.items.get(this.position).text;
                final Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                final StringBuilder sb = new StringBuilder();
                sb.append(formatSize2);
                String s;
                // Example: a size string S with the note "box" gives S, a newline, then "box". An
                // empty note gives S alone, with no trailing newline.
                if (text2.length() > 0) {
                    final StringBuilder sb2 = new StringBuilder();
                    sb2.append("\n");
                    sb2.append(text2);
                    s = sb2.toString();
                } else {
                    s = "";
                }
                sb.append(s);
                intent.putExtra(Intent.EXTRA_TEXT, sb.toString());
                intent.setType("text/plain");
                // The share intent is wrapped in a chooser with a null title, so the user picks
                // the receiving app without a custom heading.
                activity.startActivity(Intent.createChooser(intent, null));
                break;
            case 3:
                final int itemId = this.activity.adapter.items.get(this.position).id;
                // Export runs on a new single-thread executor, keyed by the item's id; the
                // executor's thread ends once the task is done.
                final ExecutorService executor = Executors.newSingleThreadExecutor();
                // The export is keyed by the item's id, read above, and not by its list position.
                executor.execute(new ItemExportTask(activity, itemId, 2));
                executor.shutdown();
                break;
            default:
                activity.getClass();
                break;
        }
    }
}
