// Stand-in for AppCompat's AppCompatActivity: a framework Activity whose toolbar is its action bar.
package host;

import android.app.ActionBar;
import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class ActivityHost extends Activity {
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        return getActionBar();
    }

    /**
     * Always finishes and returns true; AppCompatActivity navigates to a declared parent and
     * returns false without one.
     */
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public boolean onNavigateUp() {
        return onSupportNavigateUp();
    }
}
