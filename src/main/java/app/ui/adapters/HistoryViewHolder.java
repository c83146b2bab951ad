/*
 * A history row that opens its measurement on tap and offers an item menu on long press. A tap
 * rebuilds the stored horizontal range, plus the vertical range for mode 3, switches the main
 * activity's mode, hands the ranges to the main view and closes the drawer. A long press shows a
 * four-entry list dialog whose clicks go to ItemMenuListener with the row's position.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.ruler.R;
import com.dalrovex.ruler.activity.MainActivity;

import app.measure.BoxSizeFormatter;
import app.measure.FloatRange;
import app.settings.callbacks.ItemMenuListener;
import support.DialogBuilder;
import host.DialogParams;

public final class HistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener
{
    public final HistoryAdapter adapter;
    public final TextView titleView;
    public final TextView labelView;
    public final TextView dateView;

    public HistoryViewHolder(HistoryAdapter historyAdapter,View itemView)
    {
        super(itemView);
        this.adapter = historyAdapter;

        titleView = itemView.findViewById(R.id.measure_title);
        labelView = itemView.findViewById(R.id.measure_label);
        dateView = itemView.findViewById(R.id.date);
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
        itemView.setLongClickable(true);
    }

    @Override
    public final void onClick(View v)
    {
        MainActivity activity = adapter.activity;

        if(activity != null)
        {
            int position = this.getAdapterPosition();
            // Reads through activity.adapter, not this holder's adapter; both must hold the same
            // list for the position to point at this row.
            BoxSizeFormatter measureData = activity.adapter.items.get(position);
            FloatRange xRange = new FloatRange(measureData.left,measureData.right);
            int mode = measureData.mode;
            // Only mode 3 carries a vertical range; every other mode gets 0..0.
            FloatRange yRange = mode == 3 ? new FloatRange(measureData.top,measureData.bottom) : new FloatRange(0.0F,0.0F);
            // Any mode other than 4 switches to 4, and mode 4 switches to 3; for example, a stored
            // mode of 3 calls toggleMode(4).
            activity.toggleMode(mode != 4 ? 4 : 3);
            activity.mainView.setBounds(xRange,yRange);
            activity.drawerLayout.closeDrawers();
        }
    }

    @Override
    public final boolean onLongClick(View v)
    {
        MainActivity activity = adapter.activity;

        if(activity != null)
        {
            int position = this.getAdapterPosition();
            // The entry order label, edit, remove, details fixes the indices 0 to 3 that
            // ItemMenuListener receives.
            String[] items = new String[]{activity.getResources().getString(R.string.label),activity.getResources().getString(R.string.edit),activity.getResources().getString(R.string.remove),activity.getResources().getString(R.string.details)};
            DialogBuilder builder = new DialogBuilder(activity);
            ItemMenuListener listener = new ItemMenuListener(activity,position);
            DialogParams params = builder.params;
            params.items = items;
            params.itemClickListener = listener;
            builder.create().show();
        }

        // Returns true even when activity is null, so the long press is always consumed.
        return true;
    }
}
