/*
 * Keeps a reference to the main activity so that refresh() can call its initAds().
 */
package app.settings.callbacks;

import com.dalrovex.ruler.activity.MainActivity;

public final class ActivityRefresher {
    public final MainActivity activity;

    public ActivityRefresher(final MainActivity activity) {
        this.activity = activity;
    }

    public final void refresh() {
        this.activity.initAds();
    }
}
