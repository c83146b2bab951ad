/*
 * Stores the outcome of an interstitial ad load on the Setting activity: the loaded ad on success
 * and null on failure, so the activity can check the field before showing an ad.
 */
package app.settings.callbacks;

import interstitial.InterstitialAd;
import com.dalrovex.ruler.activity.Setting;

import adloading.AdLoadCallbackBase;
import adcore.AdError;

public final class SettingAdCallback extends AdLoadCallbackBase
{
    public final Setting setting;

    public SettingAdCallback(Setting setting)
    {
        this.setting = setting;
    }

    @Override
    public final void onAdLoaded(Object ad)
    {
        // The base callback passes an untyped object; the cast throws ClassCastException if
        // anything other than an InterstitialAd arrives.
        InterstitialAd interstitialAd = (InterstitialAd)ad;
        setting.interstitialAd = interstitialAd;
    }

    @Override
    public final void onAdLoadFailed(AdError error)
    {
        setting.interstitialAd = null;
    }
}
