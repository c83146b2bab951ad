/*
 * Holds one color swatch row and forwards taps on the whole row to the adapter's Setting as an
 * adapter position.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.ruler.R;
import com.dalrovex.ruler.activity.Setting;

public final class ColorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{
    public final ColorAdapter adapter;
    public final View swatch;
    public final ImageView checkIcon;

    public ColorViewHolder(ColorAdapter colorAdapter,View itemView)
    {
        super(itemView);
        this.adapter = colorAdapter;
        this.swatch = itemView.findViewById(R.id.color_value);
        this.checkIcon = itemView.findViewById(R.id.color_check);
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v)
    {
        Setting setting = adapter.setting;

        // The position is read at click time, so it reflects moves made since binding; it can be
        // RecyclerView.NO_POSITION (-1) while the row is being removed.
        if(setting != null)
            setting.onColorSelected(this.getAdapterPosition());
    }
}
