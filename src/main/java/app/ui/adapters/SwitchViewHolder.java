/*
 * A settings row with a title, an icon and an on/off switch. A tap on the row goes through
 * ActionClickListener kind 0, which flips the switch and reports the position. A tap on the switch
 * itself, which flips on its own, is reported by onClick here. Both paths end in
 * listener.onOptionSelected with the adapter position.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.ruler.R;
import com.dalrovex.ruler.activity.Setting;

public final class SwitchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{
    public final SettingsAdapter adapter;
    public final TextView titleView;
    public final Switch toggle;
    public final ImageView iconView;

    public SwitchViewHolder(SettingsAdapter adapter,View itemView)
    {
        super(itemView);
        this.adapter = adapter;
        this.toggle = itemView.findViewById(R.id.toggle);
        this.titleView = itemView.findViewById(R.id.title);
        this.iconView = itemView.findViewById(R.id.icon);

        // Row taps need code to flip the switch, while the switch's own taps have already changed
        // its state by the time onClick runs.
        itemView.setOnClickListener(new ActionClickListener(0,this));
        toggle.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v)
    {
        Setting listener = adapter.listener;

        // Ignored when no listener is attached; the position is read at click time.
        if(listener != null)
            listener.onOptionSelected(this.getAdapterPosition());
    }
}
