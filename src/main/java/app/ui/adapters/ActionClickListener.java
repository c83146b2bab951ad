/*
 * One click listener class serves several unrelated views; the kind chosen at construction decides
 * how the target object is cast and used. Kind 0 flips a settings switch row and reports its
 * position; 1 swaps a calendar selector between 1 and 2; 2 forwards a dialog button's message and
 * then posts message code 1 to the controller's handler; 3 finishes an action mode; 4 collapses
 * the toolbar's expanded action view; 5 records a close reason and finishes the overlay's
 * activity; any other kind runs a navigation menu item. The target must match the kind, or the
 * cast throws.
 */
package app.ui.adapters;

import android.os.Message;
import android.view.View;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.internal.NavigationMenuItemView;
import com.dalrovex.ruler.activity.Setting;

import actionmode.ActionModeHandle;
import dialogs.DialogController;
import navigation.NavigationItemAdapter;
import navigation.NavigationPresenter;
import overlay.OverlayController;

public final class ActionClickListener implements View.OnClickListener
{
    public final int kind;
    /**
     * Cast per kind in onClick, so its type must match kind.
     */
    public final Object target;

    public ActionClickListener(int kind,Object target)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view)
    {
        switch(kind)
        {
            case 0:
            {
                // The whole row acts like the switch: the code flips it, then reports the same
                // position that SwitchViewHolder.onClick reports.
                SwitchViewHolder holder = (SwitchViewHolder)target;
                holder.toggle.toggle();
                Setting listener = holder.adapter.listener;

                if(listener != null)
                    listener.onOptionSelected(holder.getAdapterPosition());

                break;
            }
            case 1:
            {
                MaterialCalendar picker = (MaterialCalendar)target;

                // Any selector value other than 1 or 2 is left unchanged.
                if(picker.calendarSelector == 2)
                    picker.setSelector(1);
                else if(picker.calendarSelector == 1)
                    picker.setSelector(2);

                break;
            }
            case 2:
            {
                DialogController alertController = (DialogController)target;
                Message messageToSend = null;

                // The clicked view is matched by identity against the three buttons; a view that
                // matches none sends no button message, but the code 1 message below is still
                // posted.
                if(view == alertController.positiveButton)
                    messageToSend = alertController.positiveMessage;
                else if(view == alertController.negativeButton)
                    messageToSend = alertController.negativeMessage;
                else if(view == alertController.neutralButton)
                    messageToSend = alertController.neutralMessage;

                // Message.obtain copies the stored message, so the stored one stays available for
                // later clicks.
                if(messageToSend != null)
                    messageToSend = Message.obtain(messageToSend);

                if(messageToSend != null)
                    messageToSend.sendToTarget();

                // Posted on every click, after any button message.
                alertController.handler.obtainMessage(1,alertController.dialogInterface).sendToTarget();
                break;
            }
            case 3:
                ((ActionModeHandle)target).finish();
                break;
            case 4:
            {
                Toolbar toolbar = (Toolbar)target;
                // Either the presenter or its expanded item may be null, and then nothing happens.
                Toolbar.ExpandedActionViewMenuPresenter toolbarLayout = toolbar.mExpandedMenuPresenter;
                MenuItemImpl expandedMenu = toolbarLayout == null ? null : toolbarLayout.mCurrentExpandedItem;
                if(expandedMenu != null)
                    expandedMenu.collapseActionView();

                break;
            }
            case 5:
            {
                OverlayController dialog = (OverlayController)target;
                // Set before finish() so the reason is already in place when the activity's
                // teardown runs.
                dialog.closeReason = 2;
                dialog.activity.finish();
                break;
            }
            default:
            {
                // Here the clicked view itself must be a NavigationMenuItemView.
                NavigationMenuItemView menuItemView = (NavigationMenuItemView)view;
                NavigationPresenter presenter = (NavigationPresenter)target;
                boolean collapsed = true;
                NavigationItemAdapter menu = presenter.menuAdapter;

                // updateSuspended is raised before performItemAction and cleared after it, with a
                // null check each time because menuAdapter may be null.
                if(menu != null)
                    menu.updateSuspended = true;

                MenuItemImpl itemData = menuItemView.getItemData();
                boolean didToggle = presenter.menu.performItemAction(itemData,presenter,0);

                // collapsed stays true only for a checkable item whose action returned true; that
                // item becomes the checked one and the menu view is refreshed.
                if(itemData != null && itemData.isCheckable() && didToggle)
                    presenter.menuAdapter.setCheckedItem(itemData);
                else
                    collapsed = false;

                NavigationItemAdapter menuBuilder = presenter.menuAdapter;

                if(menuBuilder != null)
                    menuBuilder.updateSuspended = false;

                if(collapsed)
                    presenter.updateMenuView();

                break;
            }
        }
    }
}
