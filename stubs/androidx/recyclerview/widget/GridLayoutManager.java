// Stand-in for AndroidX's GridLayoutManager: spanCount items to a row.
package androidx.recyclerview.widget;

import android.widget.LinearLayout;

public class GridLayoutManager extends LinearLayoutManager {
    /**
     * Unlike GridLayoutManager, no check rejects a spanCount below 1.
     */
    public GridLayoutManager(int spanCount) {
        super(LinearLayout.VERTICAL);
        this.spanCount = spanCount;
    }
}
