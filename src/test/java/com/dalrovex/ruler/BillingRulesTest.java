/*
 * Robolectric tests for how purchase lists set the pro_version pref and the Setting screen, and
 * how the settings radio listeners store date format and unit. Both run against a live Setting
 * activity. pref reads Prefs with a default that no write produces, so an unwritten key shows up.
 */
package com.dalrovex.ruler;

import static org.junit.Assert.*;

import android.view.View;

import com.android.billingclient.api.Purchase;
import com.dalrovex.ruler.activity.Setting;

import app.billing.BillingResultHandler;
import app.billing.Prefs;
import app.settings.callbacks.DialogRadioListener;
import host.AppDialog;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import support.DialogBuilder;
import theme.AppTheme;

@RunWith(RobolectricTestRunner.class)
public class BillingRulesTest {
    Setting s;

    @Before
    public void setUp() {
        s = Robolectric.buildActivity(Setting.class).setup().get();
    }

    Object pref(Object def, String key) {
        return Prefs.getInstance(s).get(def, key);
    }

    @Test
    public void purchaseStates() {
        BillingResultHandler h = new BillingResultHandler(s.billingClient);
        // A list holding Purchase(1) stores pro_version 0 and hides the buy layout; Purchase(2)
        // leaves it at 0.
        h.onPurchasesUpdated(List.of(new Purchase(1)));
        assertEquals(0, pref(-1, "pro_version"));
        assertEquals(View.GONE, s.buyLayout.getVisibility());
        h.onPurchasesUpdated(List.of(new Purchase(2)));
        assertEquals(0, pref(-1, "pro_version"));
        // Details and price are cleared first, so an empty list must fetch them again: it stores
        // pro_version 1, fills details and shows the price.
        s.billingClient.details = null;
        s.priceText.setText("");
        h.onPurchasesUpdated(new ArrayList<>());
        assertEquals(1, pref(-1, "pro_version"));
        assertNotNull(s.billingClient.details);
        assertEquals("$1.99", s.priceText.getText().toString());
        // After a list with Purchase(1) and then a list with Purchase(0), pro_version reads 1.
        h.onPurchasesUpdated(List.of(new Purchase(1)));
        h.onPurchasesUpdated(List.of(new Purchase(0)));
        assertEquals(1, pref(-1, "pro_version"));
    }

    @Test
    public void radioChoices() {
        AppDialog d = new DialogBuilder(s).create();
        d.show();
        // Kind 0 handles the date-format buttons and kind 1 the unit buttons, both on the same
        // dialog.
        DialogRadioListener date = new DialogRadioListener(s, d, 0), unit = new DialogRadioListener(s, d, 1);
        int[] ids = {R.id.mdy_btn, R.id.ymd_btn, R.id.dmy_btn};
        String[] formats = {"MM/dd/yyyy", "yyyy/MM/dd", "dd/MM/yyyy"};
        for (int i = 0; i < 3; i++) {
            date.onCheckedChanged(null, ids[i]);
            assertEquals(formats[i], pref("", "date_format"));
        }
        // After the choices the dialog is no longer showing.
        assertFalse(d.isShowing());
        // Inch stores unit 2 and cm unit 1, in both Prefs and AppTheme.
        unit.onCheckedChanged(null, R.id.in_btn);
        assertEquals(2, pref(0, "unit"));
        assertEquals(2, AppTheme.instance.unit);
        unit.onCheckedChanged(null, R.id.cm_btn);
        assertEquals(1, pref(0, "unit"));
        assertEquals(1, AppTheme.instance.unit);
        // Each listener ignores ids from the other group, so neither stored value changes.
        date.onCheckedChanged(null, R.id.in_btn);
        unit.onCheckedChanged(null, R.id.mdy_btn);
        assertEquals("dd/MM/yyyy", pref("", "date_format"));
        assertEquals(1, pref(0, "unit"));
    }
}
