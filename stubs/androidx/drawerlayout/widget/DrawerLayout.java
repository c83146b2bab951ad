// Stand-in for AndroidX's DrawerLayout: a FrameLayout whose left/start and right/end-gravity children
// are drawers, hidden until opened; a tap outside the open drawer closes it.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    View open;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    static int side(View v) {
        int g = ((LayoutParams) v.getLayoutParams()).gravity;
        // START and END map to left and right whatever the layout direction, unlike DrawerLayout.
        return g == -1 ? 0 : g & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    View drawer(int gravity) {
        for (int i = 0; i < getChildCount(); i++)
            if (side(getChildAt(i)) == (gravity & Gravity.HORIZONTAL_GRAVITY_MASK))
                return getChildAt(i);
        return null;
    }

    @Override
    public void onViewAdded(View child) {
        if (side(child) == Gravity.LEFT || side(child) == Gravity.RIGHT)
            child.setVisibility(GONE);
    }

    /**
     * A gravity with no drawer ends in a NullPointerException here, whereas DrawerLayout throws
     * IllegalArgumentException.
     */
    public void openDrawer(int gravity) {
        closeDrawers();
        open = drawer(gravity);
        open.setVisibility(VISIBLE);
    }

    public void closeDrawers() {
        if (open != null)
            open.setVisibility(GONE);
        open = null;
    }

    public boolean isDrawerOpen(int gravity) {
        return open != null && open == drawer(gravity);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        Rect r = new Rect();
        if (open == null || e.getAction() != MotionEvent.ACTION_DOWN)
            return false;
        open.getHitRect(r);
        if (r.contains((int) e.getX(), (int) e.getY()))
            return false;
        closeDrawers();
        return true;
    }
}
