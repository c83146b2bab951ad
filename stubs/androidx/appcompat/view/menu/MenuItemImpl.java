// Stand-in for AppCompat's MenuItemImpl: a menu item with an action, a checked state and an
// expandable action view.
package androidx.appcompat.view.menu;

public class MenuItemImpl {
    public Runnable action;
    public boolean checkable, checked, actionViewExpanded;

    public boolean isCheckable() {
        return checkable;
    }

    /**
     * Only clears the flag here, unlike AppCompat, which also notifies listeners and the menu and
     * returns a boolean.
     */
    public void collapseActionView() {
        actionViewExpanded = false;
    }
}
