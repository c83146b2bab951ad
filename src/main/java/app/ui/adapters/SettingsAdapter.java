/*
 * Builds the fixed thirteen-row settings list of the Setting screen. Positions map to four view
 * types: headers at 0 and 7, switch rows at 2 and 3, the theme color row at 1, and plain option
 * rows everywhere else. onCreateViewHolder inflates a layout per type, and onBindViewHolder fills
 * each row by position from preferences, AppTheme and string resources. Every non-header holder
 * passes its position to listener.onOptionSelected, so the position numbers here are shared with
 * that handler.
 */
package app.ui.adapters;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.ruler.R;
import com.dalrovex.ruler.activity.Setting;

import app.billing.Prefs;
import palette.ThemeColors;
import theme.AppTheme;

public final class SettingsAdapter extends RecyclerView.Adapter
{
    /**
     * Must be assigned before the first onCreateViewHolder, because every layout is inflated
     * through it.
     */
    public LayoutInflater inflater;
    /**
     * Receives onOptionSelected from the row holders; when null, row taps do nothing.
     */
    public Setting listener;
    /**
     * Context for the Prefs lookups made during binding.
     */
    public Setting setting;

    @Override
    public final int getItemCount()
    {
        // Fixed count; adding a row means changing this, getItemViewType, the cases in
        // onBindViewHolder and the listener's position handling together.
        return 13;
    }

    // 0: section header, 1: switch row, 2: theme color row, 3: plain option row
    @Override
    public final int getItemViewType(int position)
    {
        // Worked example: position 1 gives 2, positions 2 and 3 give 1, 4 gives 3, 7 gives 0, and
        // 12 gives 3.
        if(position != 0 && position != 7)
        {
            return (position == 2 || position == 3) ? 1 : position == 1 ? 2 : 3;
        }
        else
            return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder,int position)
    {
        // The type is recomputed from the position so each branch casts to the holder class that
        // onCreateViewHolder made for that type.
        int type = this.getItemViewType(position);

        if(type == 0)
        {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder)holder;
            headerViewHolder.titleView.setAllCaps(true);
            TextView titleView = headerViewHolder.titleView;

            // Only positions 0 and 7 have type 0, so no other header text is needed.
            if(position == 0)
                titleView.setText(R.string.info);
            else if(position == 7)
                titleView.setText(R.string.preferences);
        }
        else
        {
            if(type == 1)
            {
                SwitchViewHolder switchViewHolder = (SwitchViewHolder)holder;

                if(position == 2)
                {
                    switchViewHolder.titleView.setText(R.string.full_screen);
                    switchViewHolder.iconView.setImageResource(R.drawable.ic_fullscreen);
                    Prefs prefs = Prefs.getInstance(setting);
                    // The Integer 0 is returned when "screen" was never saved, so the switch
                    // starts off; only a stored 1 turns it on. The stored value must be an Integer
                    // for the cast to work.
                    Integer integer = 0;
                    boolean shouldBeEnabled = (Integer)prefs.get(integer,"screen") == 1;
                    switchViewHolder.toggle.setChecked(shouldBeEnabled);
                }
                else if(position == 3)
                {
                    switchViewHolder.titleView.setText(R.string.night_mode);
                    switchViewHolder.iconView.setImageResource(R.drawable.ic_nightmode);
                    Prefs prefs = Prefs.getInstance(setting);
                    Integer integer = 0;
                    // Same rule for "dark_mode": only a stored 1 turns the switch on.
                    boolean shouldBeEnabled = (Integer)prefs.get(integer,"dark_mode") == 1;
                    switchViewHolder.toggle.setChecked(shouldBeEnabled);
                }
            }
            else
            {
                if(type == 2)
                {
                    // "pro_version" defaults to -1. Only a stored 0 sets isPro, which hides the
                    // pro label and shows the filled lock icon; any other value, including the
                    // default, shows the label and the open lock.
                    boolean isPro = ((Integer)Prefs.getInstance(setting).get(-1,"pro_version")) == 0;
                    ThemeColorViewHolder themeColorViewHolder = (ThemeColorViewHolder)holder;
                    themeColorViewHolder.titleView.setText(R.string.theme_color);
                    TextView valueView = themeColorViewHolder.valueView;
                    valueView.setText(R.string.pro);
                    valueView.setVisibility(isPro ? View.GONE : View.VISIBLE);
                    int iconRes = isPro ? R.drawable.ic_lock_filled : R.drawable.ic_lock_open;
                    themeColorViewHolder.iconView.setImageResource(iconRes);
                    // Falls back to index 1 of ThemeColors.getColors() when no color has been saved.
                    String selectedColor = (String)Prefs.getInstance(setting).get(ThemeColors.getColors().get(1),"theme_color");

                    // Same tinting as ColorAdapter, BlendModeColorFilter on Q and later and
                    // PorterDuff below it; the stored color must parse with Color.parseColor.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                        themeColorViewHolder.swatch.getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor(selectedColor),BlendMode.SRC_OVER));
                    else
                        themeColorViewHolder.swatch.getBackground().setColorFilter(Color.parseColor(selectedColor),PorterDuff.Mode.SRC_OVER);

                    // Returns early so the theme color holder never reaches the
                    // SettingItemViewHolder cast below.
                    return;
                }

                SettingItemViewHolder settingItemViewHolder = (SettingItemViewHolder)holder;
                // Holders are recycled, so the value text is hidden first and shown again only for
                // rows 5, 6 and 12; otherwise a reused holder could keep another row's value.
                settingItemViewHolder.valueView.setVisibility(View.GONE);
                TextView valueView = settingItemViewHolder.valueView;
                ImageView iconViewItem = settingItemViewHolder.iconView;
                TextView titleView = settingItemViewHolder.titleView;

                switch(position)
                {
                    case 4:
                        titleView.setText(R.string.reset_to_default);
                        iconViewItem.setImageResource(R.drawable.ic_default);
                        break;
                    case 5:
                        titleView.setText(R.string.unit);
                        iconViewItem.setImageResource(R.drawable.ic_unit);
                        valueView.setVisibility(View.VISIBLE);
                        // Unit 1 shows the metric label; any other value, such as the 2 stored by
                        // the inch button, shows the imperial one.
                        valueView.setText(AppTheme.instance.unit == 1 ? R.string.metrics : R.string.imperial);
                        break;
                    case 6:
                        String dateFormat = (String)Prefs.getInstance(setting).get("dd/MM/yyyy","date_format");
                        titleView.setText(R.string.date_format);
                        iconViewItem.setImageResource(R.drawable.ic_date);
                        valueView.setVisibility(View.VISIBLE);
                        String formattedExample;

                        // The sample follows the stored pattern: day first for "dd/MM/yyyy", month
                        // first for "MM/dd/yyyy", and any other string falls through to the
                        // year-first sample.
                        if(dateFormat.equals("dd/MM/yyyy"))
                            formattedExample = "20/06/2021";
                        else
                            formattedExample = dateFormat.equals("MM/dd/yyyy") ? "06/20/2021" : "2021/06/20";

                        valueView.setText(formattedExample);
                        break;
                    case 8:
                        titleView.setText(R.string.contact);
                        iconViewItem.setImageResource(R.drawable.ic_email);
                        break;
                    case 9:
                        titleView.setText(R.string.share);
                        iconViewItem.setImageResource(R.drawable.ic_share);
                        break;
                    case 10:
                        titleView.setText(R.string.about);
                        iconViewItem.setImageResource(R.drawable.ic_help);
                        break;
                    case 11:
                        titleView.setText(R.string.manage_purchase);
                        iconViewItem.setImageResource(R.drawable.ic_shopping_cart);
                        break;
                    case 12:
                        titleView.setText(R.string.version);
                        iconViewItem.setImageResource(R.drawable.ic_version);
                        valueView.setVisibility(View.VISIBLE);
                        valueView.setText(R.string.ruler_version);
                        break;
                    // Every type-3 position (4 to 6 and 8 to 12) has its own case, so no position
                    // reaches here.
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType)
    {
        // The values match getItemViewType; anything other than 0, 1 or 2 gets a plain option row.
        if(viewType == 0)
        {
            View headerView = inflater.inflate(R.layout.item_setting_header,parent,false);
            HeaderViewHolder headerViewHolder = new HeaderViewHolder(headerView);
            // HeaderViewHolder does not look up its own title, so it is assigned here right after
            // construction.
            headerViewHolder.titleView = headerView.findViewById(R.id.title);
            return headerViewHolder;
        }
        else if(viewType == 1)
        {
            View switchView = inflater.inflate(R.layout.item_setting_switch,parent,false);
            return new SwitchViewHolder(this,switchView);
        }
        else if(viewType == 2)
        {
            View colorView = inflater.inflate(R.layout.item_theme_color,parent,false);
            return new ThemeColorViewHolder(this,colorView);
        }
        else
        {
            View itemView = inflater.inflate(R.layout.item_setting_action,parent,false);
            return new SettingItemViewHolder(this,itemView);
        }
    }
}
