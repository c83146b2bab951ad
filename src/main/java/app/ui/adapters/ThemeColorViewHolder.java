/*
 * Holds the theme color row: title, pro label, lock icon and a swatch that SettingsAdapter tints
 * with the saved color. Taps anywhere on the row go to the adapter's listener as the row's current
 * adapter position, which is 1 in the fixed layout.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.ruler.R;
import com.dalrovex.ruler.activity.Setting;

public final class ThemeColorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{
    public final SettingsAdapter adapter;
    public final TextView titleView;
    public final TextView valueView;
    public final ImageView iconView;
    public final View swatch;

    public ThemeColorViewHolder(SettingsAdapter settingsAdapter,View itemView)
    {
        super(itemView);
        this.adapter = settingsAdapter;
        this.titleView = itemView.findViewById(R.id.title);
        this.valueView = itemView.findViewById(R.id.value);
        this.iconView = itemView.findViewById(R.id.icon);
        this.swatch = itemView.findViewById(R.id.color_value);
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v)
    {
        Setting listener = adapter.listener;

        // Ignored when no listener is attached.
        if(listener != null)
            listener.onOptionSelected(this.getAdapterPosition());
    }
}
