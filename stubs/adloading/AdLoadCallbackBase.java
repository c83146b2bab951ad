// Stand-in for Play services' ad load callback.
package adloading;

import adcore.AdError;

public abstract class AdLoadCallbackBase {
    public abstract void onAdLoaded(Object ad);

    public void onAdFailedToLoad(AdError error) {
        onAdLoadFailed(error);
    }

    public void onAdLoadFailed(AdError error) {
    }
}
