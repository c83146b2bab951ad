/*
 * Serves the main activity in two ways. It takes the result of a launched activity, which drives
 * an interstitial-ad counter. It also observes a list of saved measurements, which refills the
 * history adapter and shows or hides the status text.
 */
package app.settings.callbacks;

import android.app.Activity;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.dalrovex.ruler.activity.MainActivity;

import java.util.List;

import app.ui.adapters.HistoryAdapter;
import interstitial.InterstitialAd;
import app.measure.BoxSizeFormatter;

public final class MainActivityCallbacks implements ActivityResultCallback, Observer {
    public final MainActivity activity;

    public MainActivityCallbacks(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(final Object o) {
        final ActivityResult activityResult = (ActivityResult) o;
        // Any result other than RESULT_OK leaves the count unchanged.
        if (activityResult.mResultCode == Activity.RESULT_OK) {
            // Shows the interstitial on every third successful result
            if (activity.interstitialAd != null && activity.adRequestCount >= 3) {
                // Trace from 0: three OK results raise adRequestCount to 3, and the fourth shows
                // the ad if one is loaded. Showing returns before the increment, and AdCallback
                // kind 0 resets the count to 0 when the ad closes. While no ad is loaded, the
                // count keeps rising.
                final InterstitialAd interstitialAd = activity.interstitialAd;
                final AdCallback adCallback = new AdCallback(activity, 0);
                interstitialAd.setCallback(adCallback);
                activity.interstitialAd.show(activity);
                return;
            }
            activity.adRequestCount++;
        }
    }

    @Override
    public void onChanged(final Object o) {
        final List<Object> list = (List<Object>) o;
        // A null list leaves the adapter's previous items in place, yet the status text below
        // still becomes visible.
        if (list != null) {
            final HistoryAdapter adapter = activity.adapter;
            final List<BoxSizeFormatter> items = (List<BoxSizeFormatter>) (List) list;
            adapter.items = items;
            adapter.notifyDataSetChanged();
        }
        View textView;
        int visibility;
        // The status text is hidden only when the list is non-null and non-empty.
        if (list != null && list.size() != 0) {
            textView = activity.statusText;
            visibility = View.GONE;
        } else {
            textView = activity.statusText;
            visibility = View.VISIBLE;
        }
        textView.setVisibility(visibility);
    }
}
