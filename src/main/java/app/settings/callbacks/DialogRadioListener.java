/*
 * Reacts to a radio choice in a settings dialog by saving the matching preference, refreshing the
 * settings list and closing the dialog. The kind given at construction decides which group of
 * buttons is handled: 0 for date format buttons, any other value for unit buttons.
 */
package app.settings.callbacks;

import android.widget.RadioGroup;

import com.dalrovex.ruler.R;
import com.dalrovex.ruler.activity.Setting;
import com.dalrovex.ruler.application.AppEngine;

import app.billing.Prefs;
import host.AppDialog;

public final class DialogRadioListener implements RadioGroup.OnCheckedChangeListener
{
    /**
     * Selects the branch in onCheckedChanged: 0 means date format buttons, any other value means
     * unit buttons.
     */
    public final int kind;
    public final Setting setting;
    public final AppDialog dialog;

    public DialogRadioListener(Setting setting,AppDialog appDialog,int kind)
    {
        this.kind = kind;
        this.setting = setting;
        this.dialog = appDialog;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group,int checkedId)
    {
        switch(kind)
        {
            case 0:
            {
                switch(checkedId)
                {
                    // These pattern strings are read back under the same key by HistoryAdapter and
                    // SettingsAdapter, so the three strings must stay identical there.
                    case R.id.dmy_btn -> Prefs.getInstance(setting).put("dd/MM/yyyy","date_format");
                    case R.id.mdy_btn -> Prefs.getInstance(setting).put("MM/dd/yyyy","date_format");
                    case R.id.ymd_btn -> Prefs.getInstance(setting).put("yyyy/MM/dd","date_format");
                }

                // Runs even when checkedId matches none of the buttons, so the list is still
                // refreshed and the dialog still closes.
                setting.settingsAdapter.notifyDataSetChanged();
                dialog.dismiss();

                break;
            }
            default:
            {
                switch(checkedId)
                {
                    // Unit is stored as 1 for the cm button and 2 for the inch button;
                    // SettingsAdapter shows the metric label only for 1.
                    case R.id.cm_btn -> Prefs.getInstance(setting).put(1,"unit");
                    case R.id.in_btn -> Prefs.getInstance(setting).put(2,"unit");
                }

                ((AppEngine)setting.getApplicationContext()).loadSettings();
                // Comes after the application's loadSettings call, so rows rebind only once
                // settings have been reloaded.
                setting.settingsAdapter.notifyDataSetChanged();
                dialog.dismiss();

                break;
            }
        }
    }
}
