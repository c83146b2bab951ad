/*
 * Lists theme color strings as swatches for the Setting screen and shows a check icon on the one
 * equal to selectedColor. Each swatch background is tinted with the parsed color, using
 * BlendModeColorFilter on Android Q and later and the PorterDuff form below it. Clicks are handled
 * in ColorViewHolder and reported to setting.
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

import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.ruler.R;
import com.dalrovex.ruler.activity.Setting;

import java.util.ArrayList;

public final class ColorAdapter extends RecyclerView.Adapter
{
    /**
     * Receives clicked positions through onColorSelected; when null, clicks are ignored.
     */
    public Setting setting;
    public String selectedColor;
    /**
     * Used here only to inflate rows.
     */
    public Setting context;
    /**
     * Color strings that Color.parseColor accepts, such as "#RRGGBB"; an entry that fails to parse
     * throws during binding.
     */
    public ArrayList colors;

    @Override
    public final int getItemCount()
    {
        return colors.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder,int position)
    {
        ColorViewHolder colorViewHolder = (ColorViewHolder)holder;
        String colorString = (String)colors.get(position);
        // selectedColor must be non-null; the match is exact string equality, so "#ff0000" and
        // "#FF0000" differ.
        colorViewHolder.checkIcon.setVisibility(selectedColor.equals(colorString) ? View.VISIBLE : View.GONE);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            colorViewHolder.swatch.getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor(colorString),BlendMode.SRC_OVER));
        else
            colorViewHolder.swatch.getBackground().setColorFilter(Color.parseColor(colorString),PorterDuff.Mode.SRC_OVER);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType)
    {
        View inflatedView = LayoutInflater.from(context).inflate(R.layout.item_color_picker,parent,false);
        return new ColorViewHolder(this,inflatedView);
    }
}
