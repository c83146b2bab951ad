// Stand-in for Material's navigation menu adapter: the checked item; updateSuspended is set while an
// item's action runs.
package navigation;

import androidx.appcompat.view.menu.MenuItemImpl;

public class NavigationItemAdapter {
    public boolean updateSuspended;
    public MenuItemImpl checkedItem;

    public void setCheckedItem(MenuItemImpl item) {
        // Unlike Material, items that are not checkable still get checked here.
        if (checkedItem != null)
            checkedItem.checked = false;
        item.checked = true;
        checkedItem = item;
    }
}
