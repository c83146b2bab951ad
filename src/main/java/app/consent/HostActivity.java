package app.consent;

import android.app.Activity;

/** The activity a consent form opens links from. */
public class HostActivity extends Activity {
}
