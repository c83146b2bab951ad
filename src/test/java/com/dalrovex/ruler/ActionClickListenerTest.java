/*
 * Robolectric tests for ActionClickListener, whose integer kind chooses what a click does to its
 * target: a calendar selector, an action mode, a toolbar's expanded item, an overlay or a
 * navigation item. A settings switch row and DialogBuilder's buttons are covered too. Each case
 * builds its own target, and the shared count tallies calls to the overridden hooks.
 */
package com.dalrovex.ruler;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;

import com.dalrovex.ruler.activity.Setting;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.internal.NavigationMenuItemView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import actionmode.ActionModeHandle;
import app.billing.Prefs;
import app.ui.adapters.ActionClickListener;
import host.AppDialog;
import navigation.NavigationItemAdapter;
import navigation.NavigationPresenter;
import overlay.OverlayController;
import support.DialogBuilder;

@RunWith(RobolectricTestRunner.class)
public class ActionClickListenerTest {
    Activity activity;
    int count;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * A new listener for every call, so no state carries over between clicks; the tests pass a
     * null view except for kind 6, which gets the navigation item view.
     */
    void click(int kind, Object target, View view) {
        new ActionClickListener(kind, target).onClick(view);
    }

    @Test
    public void switchRowTogglesAndReportsItsPosition() {
        Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
        // The third child of the list's first child is the switch row, and its toggle starts
        // unchecked.
        View row = ((ViewGroup) setting.recyclerView.getChildAt(0)).getChildAt(2);
        Switch toggle = row.findViewById(R.id.toggle);
        assertFalse(toggle.isChecked());
        row.performClick();
        assertTrue(toggle.isChecked());
        // One click also stores 1 under "screen", the pref MainActivityTest shows turning on full
        // screen.
        assertEquals(1, Prefs.getInstance(setting).get(0, "screen"));
    }

    @Test
    public void dialogButtonSendsItsMessageThenDismisses() {
        DialogBuilder builder = new DialogBuilder(activity);
        builder.params.positiveText = "ok";
        builder.params.negativeText = "no";
        List<Integer> clicks = new ArrayList<>();
        // Records which only while the dialog is still showing, else 0, so the expected list
        // proves the listener runs before the dismissal.
        builder.params.positiveListener = (d, which) -> clicks.add(((Dialog) d).isShowing() ? which : 0);
        AppDialog dialog = builder.create();
        // The positive button is pressed twice to show a reshown dialog still works; the negative
        // button has no listener, so it only dismisses and adds nothing.
        for (View button : new View[]{dialog.controller.positiveButton, dialog.controller.positiveButton, dialog.controller.negativeButton}) {
            dialog.show();
            button.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
        }
        assertEquals(List.of(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_POSITIVE), clicks);
    }

    @Test
    public void smallKindsActOnTheirTargets() {
        MaterialCalendar calendar = new MaterialCalendar();
        // Each pair is the selector before and after one kind 1 click: 2 becomes 1, 1 becomes 2,
        // and 0 stays 0.
        for (int[] flip : new int[][]{{2, 1}, {1, 2}, {0, 0}}) {
            calendar.calendarSelector = flip[0];
            click(1, calendar, null);
            assertEquals(flip[1], calendar.calendarSelector);
        }
        // Kind 3 must call the handle's finish exactly once.
        click(3, new ActionModeHandle(null) {
            public void finish() {
                count++;
            }
        }, null);
        assertEquals(1, count);
        Toolbar toolbar = new Toolbar(activity, null);
        // Kind 4 must not throw without an expanded-menu presenter, or with a presenter but no
        // expanded item; only the third click, with an expanded item, collapses it.
        click(4, toolbar, null);
        toolbar.mExpandedMenuPresenter = new Toolbar.ExpandedActionViewMenuPresenter();
        click(4, toolbar, null);
        MenuItemImpl item = toolbar.mExpandedMenuPresenter.mCurrentExpandedItem = new MenuItemImpl();
        item.actionViewExpanded = true;
        click(4, toolbar, null);
        assertFalse(item.actionViewExpanded);
        OverlayController overlay = new OverlayController(activity);
        // Kind 5 closes the overlay with reason 2 and finishes the host activity.
        click(5, overlay, null);
        assertEquals(2, overlay.closeReason);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void navigationItemIsPerformedCheckedAndMenuUpdated() {
        NavigationPresenter presenter = new NavigationPresenter() {
            public void updateMenuView() {
                count++;
            }
        };
        NavigationMenuItemView view = new NavigationMenuItemView(activity, null);
        MenuItemImpl item = view.itemData = new MenuItemImpl();
        List<Boolean> suspended = new ArrayList<>();
        // Records whether an adapter exists with updates suspended at the moment the item's action
        // runs.
        item.action = () -> suspended.add(presenter.menuAdapter != null && presenter.menuAdapter.updateSuspended);
        click(6, presenter, view);
        presenter.menuAdapter = new NavigationItemAdapter();
        // With an adapter, a non-checkable item is performed while updates are suspended but stays
        // unchecked, and updateMenuView is not called.
        click(6, presenter, view);
        assertFalse(item.checked);
        assertEquals(0, count);
        item.checkable = true;
        // A checkable item becomes checked and the adapter's checkedItem, the suspension is lifted
        // afterwards, and the menu view is updated once.
        click(6, presenter, view);
        assertTrue(item.checked);
        assertSame(item, presenter.menuAdapter.checkedItem);
        assertFalse(presenter.menuAdapter.updateSuspended);
        assertEquals(1, count);
        assertEquals(List.of(false, true, true), suspended);
    }
}
