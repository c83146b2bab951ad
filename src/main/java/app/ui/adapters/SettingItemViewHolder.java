/*
 * Holds a plain option row in the settings list (icon, title and an optional value text) and
 * reports taps on the whole row to the adapter's listener by position. SettingsAdapter decides the
 * text, the icon and whether the value is shown.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.ruler.R;
import com.dalrovex.ruler.activity.Setting;

public final class SettingItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{
    public final SettingsAdapter adapter;
    public final TextView titleView;
    public final TextView valueView;
    public final ImageView iconView;

    public SettingItemViewHolder(SettingsAdapter settingsAdapter,View itemView)
    {
        super(itemView);
        this.adapter = settingsAdapter;
        this.titleView = itemView.findViewById(R.id.title);
        this.valueView = itemView.findViewById(R.id.value);
        this.iconView = itemView.findViewById(R.id.icon);
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v)
    {
        Setting listener = adapter.listener;

        // Nothing happens when the listener is null; the position is read at click time, not at
        // binding.
        if(listener != null)
            listener.onOptionSelected(this.getAdapterPosition());
    }
}
