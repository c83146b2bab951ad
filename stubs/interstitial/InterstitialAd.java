// Stand-in for Play services' InterstitialAd: loads at once; show reports opened, then closed.
package interstitial;

import android.app.Activity;
import android.content.Context;

import adcore.AdListenerBase;
import adloading.AdLoadCallbackBase;
import ads.AdRequestHolder;

public final class InterstitialAd {
    private AdListenerBase listener;

    public static void load(Context context, String adUnitId, AdRequestHolder request, AdLoadCallbackBase callback) {
        // Never reports a load failure, which the real SDK can.
        callback.onAdLoaded(new InterstitialAd());
    }

    public void setCallback(AdListenerBase listener) {
        this.listener = listener;
    }

    public void setFullScreenContentCallback(AdListenerBase listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        listener.onAdOpened();
        listener.onAdClosed();
    }
}
