package app.settings.callbacks;

import android.content.DialogInterface;
import android.widget.EditText;

import com.dalrovex.ruler.activity.MainActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Dialog button handler that saves the edited note text for one item kind.
 */
public final class AddItemClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final EditText editText;
    public final int kind;

    public AddItemClickListener(final MainActivity activity, final EditText editText, final int kind) {
        this.activity = activity;
        this.editText = editText;
        this.kind = kind;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        activity.getClass();
        // The database work goes to a new single-thread executor, so the click returns without
        // waiting. shutdown() lets the executor's thread end once the task is done.
        final ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new DatabaseTask(activity, this.editText, this.kind));
        executor.shutdown();
    }
}
