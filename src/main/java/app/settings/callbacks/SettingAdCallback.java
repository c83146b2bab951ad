package app.settings.callbacks;

import com.google.android.gms.internal.ads.nd;
import com.dalrovex.ruler.activity.Setting;

import adcallbacks.AdLoadCallbackBase;
import ads.AdError;

/**
 * Keeps the latest interstitial on the Setting screen. A failed load leaves the field null, so
 * callers can tell no ad is ready.
 */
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
        nd interstitialAd = (nd)ad;
        setting.interstitialAd = interstitialAd;
    }

    @Override
    public final void onAdLoadFailed(AdError error)
    {
        setting.interstitialAd = null;
    }
}
