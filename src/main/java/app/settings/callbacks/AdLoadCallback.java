/*
 * Receives the result of an ad load and stores the loaded ad, or null on failure, in a screen's
 * field. Kind 0 writes the main activity's interstitialAd, and every other kind writes the
 * settings screen's rewardedAd.
 */
package app.settings.callbacks;

import com.dalrovex.ruler.activity.MainActivity;
import com.dalrovex.ruler.activity.Setting;

import adcore.AdError;
import adloading.AdLoadCallbackBase;
import host.ActivityHost;
import interstitial.InterstitialAd;

public final class AdLoadCallback extends AdLoadCallbackBase {
    public final int kind;
    public final ActivityHost target;

    public AdLoadCallback(final ActivityHost target, final int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAdFailedToLoad(final AdError adError) {
        switch (kind) {
            case 0: {
                final MainActivity mainActivity = (MainActivity) this.target;
                // Clearing the field on failure matters because MainActivityCallbacks checks
                // interstitialAd for null before it tries to show an ad.
                mainActivity.interstitialAd = null;
                return;
            }
            default: {
                ((Setting) this.target).rewardedAd = null;
                return;
            }
        }
    }

    @Override
    public final void onAdLoaded(final Object o) {
        switch (kind) {
            case 0: {
                final InterstitialAd interstitialAd = (InterstitialAd) o;
                final MainActivity mainActivity = (MainActivity) this.target;
                mainActivity.interstitialAd = interstitialAd;
                return;
            }
            default: {
                // The loaded object is cast to InterstitialAd here as well before it is stored as
                // rewardedAd.
                final InterstitialAd rewardedAd = (InterstitialAd) o;
                ((Setting) this.target).rewardedAd = rewardedAd;
                return;
            }
        }
    }
}
