// Stand-in for Material's NavigationMenuPresenter: its menu, the menu's adapter and the menu view.
package navigation;

import android.view.View;

import androidx.appcompat.view.menu.MenuItemImpl;

public class NavigationPresenter {
    public NavigationItemAdapter menuAdapter;
    public final Menu menu = new Menu();
    public View menuView;

    public void updateMenuView() {
        if (menuView != null)
            menuView.invalidate();
    }

    // Stand-in for AppCompat's MenuBuilder: runs an item's action and says whether it was handled.
    public static class Menu {
        /**
         * Ignores presenter and flags, which MenuBuilder uses to decide whether to close the menu.
         */
        public boolean performItemAction(MenuItemImpl item, NavigationPresenter presenter, int flags) {
            if (item == null || item.action == null)
                return false;
            item.action.run();
            return true;
        }
    }
}
