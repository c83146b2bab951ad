/*
 * A Runnable that does one of two jobs, fixed by which constructor built it. Kind 0 reads a note
 * from an edit box and hands an insert for a measurement id to RoomExecutor. Kind 1 passes a
 * position and a value to a holder's channel. AddItemClickListener runs kind 0 on its own executor
 * thread, so the text read and the insert stay off the click path.
 */
package app.settings.callbacks;

import android.widget.EditText;

import com.dalrovex.ruler.activity.MainActivity;
import com.dalrovex.ruler.database.AppDatabase;

import java.io.Serializable;

import dao.NoteInsertTask;
import dao.PointDao;
import messaging.ChannelHolder;
import roomutil.RoomExecutor;

public final class DatabaseTask implements Runnable {
    public final Object target;
    public final Object input;
    public final int position;
    public final int kind;

    /**
     * For kind 0, position carries the measurement id passed in by the caller.
     */
    public DatabaseTask(final MainActivity target, final EditText input, final int position) {
        this.kind = 0;
        this.target = target;
        this.input = input;
        this.position = position;
    }

    /**
     * Kind 1 keeps position and input unchanged and passes them straight to channel.send.
     */
    public DatabaseTask(final ChannelHolder target, final int position, final Serializable input) {
        this.kind = 1;
        this.target = target;
        this.position = position;
        this.input = input;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                final MainActivity mainActivity = (MainActivity) target;
                mainActivity.getClass();
                // Leading and trailing whitespace is trimmed, so a note made only of spaces is
                // saved as an empty string.
                final String string = EditText.class.cast(input).getText().toString().trim();
                final AppDatabase instance = AppDatabase.getInstance(mainActivity);
                final PointDao pointDao = instance.getMeasurementDao();
                pointDao.getClass();
                // NoteInsertTask gets the trimmed text and the measurement id, not a list
                // position.
                final NoteInsertTask noteTask = new NoteInsertTask(string, position);
                RoomExecutor.execute(pointDao.database, noteTask);
                break;
            default:
                ((ChannelHolder) target).channel.send(position, (Serializable) input);
        }
    }
}
