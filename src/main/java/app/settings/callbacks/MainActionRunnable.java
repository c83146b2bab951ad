/*
 * Saves the current measurement and plays a confirmation animation, in two steps on different
 * threads. Action 0 builds a record from the main view's points, the theme's unit and mode, and
 * the current time. It queues the record's insert and posts action 1 to the UI thread. Any other
 * action shows a toast and animates the background view toward the menu button.
 * AnimationEndListener then hides the view and clears isSaving.
 */
package app.settings.callbacks;

import android.view.View;
import android.widget.Toast;

import com.dalrovex.ruler.R;
import com.dalrovex.ruler.activity.MainActivity;
import com.dalrovex.ruler.database.AppDatabase;

import java.util.Calendar;

import theme.AppTheme;
import dao.PointDao;
import dao.PointInsertTask;
import app.measure.BoxSizeFormatter;
import roomutil.RoomExecutor;

public final class MainActionRunnable implements Runnable {
    public final int action;
    public final MainActivity activity;

    public MainActionRunnable(final MainActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                // Stores the current measurement, then plays the save animation on the UI thread
                activity.isSaving = true;
                final AppTheme theme = AppTheme.instance;
                final int kind = theme.unit;
                final int mode = theme.mode;
                final float firstX = activity.mainView.getPointX().start;
                final float secondX = activity.mainView.getPointX().end;
                float firstY = 0.0f;
                float secondY;
                // Only mode 3 stores vertical ends. In every other mode, top and bottom are saved
                // as 0, so the record holds only a horizontal span.
                if (mode == 3) {
                    firstY = activity.mainView.getPointY().start;
                    secondY = activity.mainView.getPointY().end;
                } else {
                    secondY = 0.0f;
                }
                // The save time is kept in milliseconds since the epoch.
                final long timeInMillis = Calendar.getInstance().getTimeInMillis();
                final BoxSizeFormatter point = new BoxSizeFormatter();
                point.left = firstX;
                point.right = secondX;
                point.top = firstY;
                point.bottom = secondY;
                point.unit = kind;
                point.mode = mode;
                point.timestamp = timeInMillis;
                final AppDatabase instance = AppDatabase.getInstance(activity);
                final PointDao pointDao = instance.getMeasurementDao();
                pointDao.getClass();
                final PointInsertTask insertTask = new PointInsertTask(pointDao, point);
                RoomExecutor.execute(pointDao.database, insertTask);
                // Action 1 is posted rather than called because it touches views and shows a
                // toast. Action 0 runs on the executor thread that AdCallback kind 1 starts.
                activity.runOnUiThread(new MainActionRunnable(activity, 1));
                return;
            }

            default: {
                activity.getClass();
                Toast.makeText(activity, R.string.measurement_saved, Toast.LENGTH_LONG).show();
                // Alpha, scale, translation and visibility are reset first, so each save starts
                // from the same state even if an earlier animation left the view moved or faded.
                activity.backgroundView.setAlpha(1.0f);
                activity.backgroundView.setScaleX(1.0f);
                activity.backgroundView.setScaleY(1.0f);
                activity.backgroundView.setTranslationX(0.0f);
                activity.backgroundView.setTranslationY(0.0f);
                activity.backgroundView.setVisibility(View.VISIBLE);
                // Example: a 100 px wide menu button and a 40 px wide background view give
                // translationX 50 - 20 = 30. The view doubles in size and fades to alpha 0 over
                // 600 ms.
                activity.backgroundView.animate().translationX(activity.menuButton.getWidth() / 2.0f - activity.backgroundView.getWidth() / 2.0f).translationY(activity.menuButton.getHeight() / 2.0f - activity.backgroundView.getHeight() / 2.0f).scaleX(2.0f).scaleY(2.0f).alpha(0.0f).setListener(new AnimationEndListener(activity)).setDuration(600L);
                return;
            }
        }
    }
}
