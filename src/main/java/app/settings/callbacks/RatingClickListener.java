/*
 * Handles the submit button of a rating dialog. It closes the dialog and stores -1 under "rating"
 * in the private PREF_FILE preferences. It then either shows a thank-you toast or opens the app's
 * Play Store page. When finishAfter is set, it finishes the activity afterwards.
 */
package app.settings.callbacks;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Toast;

import com.dalrovex.ruler.R;
import com.dalrovex.ruler.activity.MainActivity;

public final class RatingClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final AlertDialog dialog;
    public final RatingBar ratingBar;
    public final boolean finishAfter;

    public RatingClickListener(final MainActivity activity, final AlertDialog dialog, final RatingBar ratingBar, final boolean finishAfter) {
        this.activity = activity;
        this.dialog = dialog;
        this.ratingBar = ratingBar;
        this.finishAfter = finishAfter;
    }

    @Override
    public final void onClick(final View view) {
        activity.getClass();
        this.dialog.dismiss();
        final SharedPreferences.Editor edit = activity.getSharedPreferences("PREF_FILE", Context.MODE_PRIVATE).edit();
        // The -1 is written before the branch below, whatever rating was chosen.
        edit.putInt("rating", -1);
        edit.apply();
        // Low ratings get a thank-you toast, high or empty ratings open the store page
        if (!(this.ratingBar.getRating() >= 4.0f) && this.ratingBar.getRating() != 0.0f) {
            Toast.makeText(activity, R.string.rating_thanks, Toast.LENGTH_SHORT).show();
        } else {
            // If no app can handle the link, the ActivityNotFoundException is ignored so the
            // finish step below still runs.
            try {
                final StringBuilder sb = new StringBuilder();
                sb.append("https://play.google.com/store/apps/details?id=");
                sb.append(activity.getPackageName());
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                final Uri parse = Uri.parse(sb.toString());
                intent.setData(parse);
                activity.startActivity(intent);
            } catch (ActivityNotFoundException ex) {
            }
        }
        if (this.finishAfter) {
            activity.finish();
        }
    }
}
