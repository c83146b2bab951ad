package app.settings.callbacks;

import android.content.DialogInterface;
import android.widget.EditText;

import com.dalrovex.ruler.activity.MainActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Dialog button handler that saves the edited note text of one measurement, by its id.
 */
public final class AddItemClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final EditText editText;
    public final int id;

    public AddItemClickListener(final MainActivity activity, final EditText editText, final int id) {
        this.activity = activity;
        this.editText = editText;
        this.id = id;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        activity.getClass();
        // The database work goes to a new single-thread executor, so the click returns without
        // waiting. shutdown() lets the executor's thread end once the task is done.
        final ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new DatabaseTask(activity, this.editText, this.id));
        executor.shutdown();
    }
}
