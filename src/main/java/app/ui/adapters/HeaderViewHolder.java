/*
 * Holds a section header row; titleView is assigned by SettingsAdapter after construction rather
 * than here.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class HeaderViewHolder extends RecyclerView.ViewHolder
{
    public TextView titleView;

    public HeaderViewHolder(View itemView)
    {
        super(itemView);
    }
}
