// Stand-in for AndroidX's RecyclerView: a scrolling LinearLayout list with one holder per position
// (spanCount to a row); it rebuilds every row on a change and does not recycle.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class RecyclerView extends ScrollView {
    final LinearLayout list;
    LinearLayoutManager layout;
    Adapter adapter;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setLayoutManager(LinearLayoutManager layout) {
        this.layout = layout;
    }

    /**
     * Unlike RecyclerView, which takes a null adapter and lays out nothing without a layout
     * manager, this stub throws on a null adapter and, with no manager, puts one item to a row; a
     * later setLayoutManager does not re-lay the rows.
     */
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.view = this;
        fill();
    }

    void fill() {
        list.removeAllViews();
        int span = layout == null ? 1 : layout.spanCount;
        LinearLayout row = list;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (span > 1 && i % span == 0) {
                row = new LinearLayout(getContext());
                row.setWeightSum(span);
                list.addView(row);
            }
            ViewHolder holder = adapter.onCreateViewHolder(row, adapter.getItemViewType(i));
            holder.position = i;
            adapter.onBindViewHolder(holder, i);
            if (span > 1)
                row.addView(holder.itemView, new LinearLayout.LayoutParams(0, holder.itemView.getLayoutParams().height, 1));
            else
                row.addView(holder.itemView);
        }
    }

    public abstract static class Adapter {
        RecyclerView view;

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public final void notifyDataSetChanged() {
            if (view != null)
                view.fill();
        }
    }

    public static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }
}
