/*
 * Reacts to ad open and close events in one of several ways, chosen by kind at construction. Kinds
 * 0 and 1 act on the main activity, and any other kind forwards the event to a mediation listener.
 * When an interstitial closes, kinds 0 and 1 clear the activity's loaded ad and its result count,
 * then ask for a new ad. Kind 1 also saves the current measurement first. Only kind 2 reacts when
 * an ad opens.
 */
package app.settings.callbacks;

import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.MediationListenerAdapter;
import com.dalrovex.ruler.activity.MainActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import adcore.AdListenerBase;
import adlogging.AdLog;
import gms.broker.AdLogger;
import mediation.AdAdapterRef;

public final class AdCallback extends AdListenerBase {
    public final int kind;
    public final Object target;

    /**
     * Adapter-backed callbacks are always kind 2, which onAdClosed sends to its default branch and
     * which is the only kind onAdOpened forwards.
     */
    public AdCallback(final AbstractAdViewAdapter adapter, final AdAdapterRef target) {
        super();
        this.kind = 2;
        this.target = target;
    }

    /**
     * MainActivityCallbacks passes kind 0; kind 1 also saves the measurement when the ad closes.
     */
    public AdCallback(final MainActivity target, final int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAdClosed() {
        switch (kind) {
            case 0: {
                final MainActivity mainActivity = (MainActivity) this.target;
                // Dropping the shown ad and zeroing adRequestCount makes MainActivityCallbacks
                // count successful results from scratch. It won't try to show anything until a new
                // ad is stored in interstitialAd.
                mainActivity.interstitialAd = null;
                mainActivity.adRequestCount = 0;
                mainActivity.loadInterstitialAd();
                return;
            }
            case 1: {
                final MainActivity mainActivity2 = (MainActivity) this.target;
                // Kind 1 also saves the current measurement on a background thread when the ad
                // closes. MainActionRunnable then moves the animation to the UI thread. The
                // executor's thread ends once the task is done.
                final ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new MainActionRunnable(mainActivity2, 0));
                executor.shutdown();
                mainActivity2.adRequestCount = 0;
                mainActivity2.interstitialAd = null;
                mainActivity2.loadInterstitialAd();
                return;
            }
            default: {
                final MediationListenerAdapter listener = (MediationListenerAdapter) this.target;
                listener.getClass();
                AdLogger.checkMainThread("#008 Must be called on the main UI thread.");
                AdLog.debug("Adapter called onAdClosed.");
                // A RemoteException from the remote listener is logged and swallowed, so
                // onAdClosed returns normally either way.
                try {
                    listener.listener.onAdClosed();
                    return;
                } catch (RemoteException ex) {
                    AdLog.error("#007 Could not call remote method.", ex);
                    return;
                }
            }
        }
    }

    @Override
    public void onAdOpened() {
        switch (kind) {
            case 2: {
                final MediationListenerAdapter listener = (MediationListenerAdapter) this.target;
                listener.getClass();
                AdLogger.checkMainThread("#008 Must be called on the main UI thread.");
                AdLog.debug("Adapter called onAdOpened.");
                try {
                    listener.listener.onAdOpened();
                    return;
                } catch (RemoteException ex) {
                    AdLog.error("#007 Could not call remote method.", ex);
                    return;
                }
            }
            // Every kind except 2 ignores the open event.
            default: {
            }
        }
    }
}
