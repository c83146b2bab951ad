/*
 * Work run when an ad finishes on the Setting screen, chosen by kind. Kind 0 drops the used
 * interstitial, requests a new one and opens the theme color dialog if one was pending. Any other
 * kind opens Calibration, drops the rewarded ad and requests a new one.
 */
package app.settings.callbacks;

import android.content.Intent;

import com.dalrovex.ruler.activity.Calibration;
import com.dalrovex.ruler.activity.Setting;

import adcore.AdListenerBase;

public final class SettingsCompletionTask extends AdListenerBase
{
    public final int kind;
    public final Setting setting;

    public SettingsCompletionTask(Setting setting,int kind)
    {
        this.kind = kind;
        this.setting = setting;
    }

    @Override
    public final void run()
    {
        switch(kind)
        {
            case 0:
            {
                // The used ad is dropped before a new load is requested, so the field holds only a
                // freshly loaded ad, or stays null.
                setting.interstitialAd = null;
                setting.loadInterstitialAd();

                // isLoading works as a one-shot flag: the dialog opens only if the flag was set,
                // and the flag is reset to false either way.
                if(setting.isLoading)
                    setting.showThemeColorDialog();

                setting.isLoading = false;

                break;
            }
            default:
            {
                Intent intent = new Intent(setting.getApplicationContext(),Calibration.class);
                setting.startActivity(intent);
                setting.rewardedAd = null;
                setting.loadRewardedAd();

                break;
            }
        }
    }
}
