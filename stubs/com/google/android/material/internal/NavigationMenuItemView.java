// Stand-in for Material's NavigationMenuItemView: a row showing one menu item.
package com.google.android.material.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.appcompat.view.menu.MenuItemImpl;

/**
 * Shows nothing: itemData is only held, never drawn as an icon or title.
 */
public class NavigationMenuItemView extends FrameLayout {
    public MenuItemImpl itemData;

    public NavigationMenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuItemImpl getItemData() {
        return itemData;
    }
}
