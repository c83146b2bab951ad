/*
 * Shows saved measurements in a list. Each row gets the formatted size in the current theme color,
 * the save time in the user's chosen date pattern, and a label. Row taps are handled by
 * HistoryViewHolder through activity.
 */
package app.ui.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.ruler.R;
import com.dalrovex.ruler.activity.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.billing.Prefs;
import app.measure.BoxSizeFormatter;
import theme.AppTheme;

public final class HistoryAdapter extends RecyclerView.Adapter
{
    /**
     * context inflates rows and reads preferences; activity receives clicks and may be null.
     */
    public MainActivity context;
    public MainActivity activity;
    public List<BoxSizeFormatter> items;

    @Override
    public final int getItemCount()
    {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder,int position)
    {
        HistoryViewHolder historyViewHolder = (HistoryViewHolder)holder;
        BoxSizeFormatter item = items.get(position);
        // The theme color is parsed on every bind, so AppTheme.instance.themeColor must be a valid
        // color string.
        historyViewHolder.titleView.setTextColor(Color.parseColor(AppTheme.instance.themeColor));
        historyViewHolder.titleView.setText(item.formatSize());
        Calendar calendar = Calendar.getInstance();
        long timestamp = item.timestamp;
        calendar.setTimeInMillis(timestamp);
        // Falls back to "dd/MM/yyyy" when nothing is stored; the stored value is one of the
        // patterns written by DialogRadioListener, and with "yyyy/MM/dd" the year comes first.
        String dateFormat = (String)Prefs.getInstance(context).get("dd/MM/yyyy","date_format");
        String formattedDate = new SimpleDateFormat(dateFormat,Locale.getDefault()).format(timestamp);
        historyViewHolder.dateView.setText(formattedDate);
        String text = item.text;
        // A missing or empty label falls back to the generic label string.
        if(text == null || text.length() <= 0)
            text = context.getResources().getString(R.string.label);

        historyViewHolder.labelView.setText(text);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType)
    {
        View inflatedView = LayoutInflater.from(context).inflate(R.layout.item_history,parent,false);
        return new HistoryViewHolder(this,inflatedView);
    }
}
