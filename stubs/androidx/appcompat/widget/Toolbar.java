// Stand-in for AppCompat's Toolbar: the framework Toolbar plus the presenter of an expanded action view.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.view.menu.MenuItemImpl;

/**
 * Extends the framework Toolbar here, whereas AppCompat's Toolbar is its own ViewGroup.
 */
public class Toolbar extends android.widget.Toolbar {
    public ExpandedActionViewMenuPresenter mExpandedMenuPresenter;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class ExpandedActionViewMenuPresenter {
        public MenuItemImpl mCurrentExpandedItem;
    }
}
