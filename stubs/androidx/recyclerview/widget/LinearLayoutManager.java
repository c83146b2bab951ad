// Stand-in for AndroidX's LinearLayoutManager: one item to a row (vertical only, as its callers use it).
package androidx.recyclerview.widget;

public class LinearLayoutManager {
    int spanCount = 1;

    /**
     * The orientation is ignored; rows always stack vertically.
     */
    public LinearLayoutManager(int orientation) {
    }
}
