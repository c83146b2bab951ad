/*
 * Drives the Setting activity through Robolectric by clicking rows of its settings list and
 * checking the stored preferences, dialogs, started intents and ad fields that follow. The rows
 * are read as the children of the recycler view's first child, and every test addresses them by
 * the positions 0 to 12 that listShowsRows pins to titles. Each click idles the main looper, so
 * posted work runs before the latest dialog or started intent is read. A purchase is simulated by
 * having the billing client report one, after which the pro badge, the buy layout and the ad
 * fields are expected to change.
 */
package com.dalrovex.ruler;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import com.dalrovex.ruler.activity.Calibration;
import com.dalrovex.ruler.activity.Setting;

import app.billing.Prefs;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import support.BillingImpl;
import theme.AppTheme;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    ActivityController<Setting> c;
    Setting s;

    @Before
    public void setUp() {
        // setup() runs the full create, start and resume sequence, so the list and the billing
        // state exist before each test.
        c = Robolectric.buildActivity(Setting.class).setup();
        s = c.get();
    }

    /**
     * Rows are the children of the recycler view's first child, not of the recycler view itself.
     */
    View row(int i) {
        return ((ViewGroup) s.recyclerView.getChildAt(0)).getChildAt(i);
    }

    String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * The default comes first and the key second. The default shows whether the key was ever
     * stored: pro_version read with -1 gives 1, so it was written.
     */
    Object pref(Object def, String key) {
        return Prefs.getInstance(s).get(def, key);
    }

    /**
     * Makes the billing client report a purchase; the tests then check the activity's pro state.
     */
    void buyPro() {
        ((BillingImpl) s.billingClient.billingClient).reportPurchase();
    }

    /**
     * Pops the next started activity, so each call consumes one intent. If none was started, the
     * call fails with a NullPointerException.
     */
    String started() {
        return shadowOf(s).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Returns ShadowDialog's latest dialog. If this click opened none, that is an earlier dialog
     * or null, so tests compare it with dialogs they already hold.
     */
    Dialog click(int position) {
        row(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void listShowsRows() {
        assertEquals(13, ((ViewGroup) s.recyclerView.getChildAt(0)).getChildCount());
        String[] titles = {"Preferences", "Theme colour", "Full screen", "Night mode", "Calibration", "Unit",
                "Date format", "About", "Share app", "Privacy policy", "More apps", "Rate app", "Version"};
        for (int i = 0; i < 13; i++) {
            assertEquals(titles[i], text(row(i), R.id.title));
            // Rows 0 and 7 (i % 7 == 0) are not checked for an icon; the other eleven must have
            // one.
            if (i % 7 != 0) assertNotNull(((ImageView) row(i).findViewById(R.id.icon)).getDrawable());
        }
        assertEquals("Centimetres", text(row(5), R.id.value));
        assertEquals("20/06/2021", text(row(6), R.id.value));
        assertEquals("1.0", text(row(12), R.id.value));
        View pro = row(1).findViewById(R.id.value);
        // The resource id the row-1 icon was created from before the purchase, compared after
        // buyPro to show that the icon changed.
        int lock = shadowOf(((ImageView) row(1).findViewById(R.id.icon)).getDrawable()).getCreatedFromResId();
        assertEquals("PRO", ((TextView) pro).getText().toString());
        assertEquals(View.VISIBLE, pro.getVisibility());
        buyPro();
        assertEquals(View.GONE, row(1).findViewById(R.id.value).getVisibility());
        assertNotEquals(lock, shadowOf(((ImageView) row(1).findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void themeColour() {
        // With no interstitial ready, the click shows no dialog, only a toast, and loads an ad for
        // the next try.
        s.interstitialAd = null;
        assertNull(click(1));
        assertEquals("No ad is ready, try again", ShadowToast.getTextOfLatestToast());
        Object ad = s.interstitialAd;
        assertNotNull(ad);
        // With an ad ready, the theme dialog opens and the ad field is replaced by a new ad.
        Dialog d = click(1);
        assertTrue(d.isShowing());
        assertSame(s.themeDialog, d);
        assertNotSame(ad, s.interstitialAd);
        ViewGroup grid = (ViewGroup) ((ViewGroup) d.findViewById(R.id.recycler_view)).getChildAt(0);
        assertEquals(2, grid.getChildCount());
        for (int i = 0; i < 10; i++) {
            // Ten swatches sit in two rows of five, so index i is at row i / 5, column i % 5; for
            // example, i = 7 is row 1, column 2. Each swatch must have been laid out with a
            // non-zero size.
            View swatch = ((ViewGroup) grid.getChildAt(i / 5)).getChildAt(i % 5).findViewById(R.id.color_value);
            assertTrue(swatch.getWidth() > 0 && swatch.getHeight() > 0);
        }
        ((ViewGroup) grid.getChildAt(0)).getChildAt(3).performClick();
        assertEquals("#FB8C00", pref("", "theme_color"));
        assertEquals("#FB8C00", AppTheme.instance.themeColor);
        assertFalse(d.isShowing());
        assertEquals(new BlendModeColorFilter(Color.parseColor("#FB8C00"), BlendMode.SRC_IN),
                s.buyLayout.getBackground().getColorFilter());
        buyPro();
        // After the purchase, a click opens a fresh dialog rather than the earlier one.
        Dialog again = click(1);
        assertNotSame(d, again);
        assertTrue(again.isShowing());
    }

    @Test
    public void fullScreenAndNightMode() {
        // The first click on the full-screen row stores screen 1 and checks its switch. Clicking
        // the switch stores 0 and leaves a white status bar.
        click(2);
        assertEquals(1, pref(0, "screen"));
        assertTrue(((Switch) row(2).findViewById(R.id.toggle)).isChecked());
        row(2).findViewById(R.id.toggle).performClick();
        assertEquals(0, pref(0, "screen"));
        assertEquals(Color.WHITE, s.getWindow().getStatusBarColor());
        // Night mode stores dark_mode 1 and recreates the activity, so the controller now holds a
        // new instance whose status bar is #262626.
        click(3);
        assertEquals(1, pref(0, "dark_mode"));
        assertNotSame(s, c.get());
        s = c.get();
        assertEquals(Color.parseColor("#262626"), s.getWindow().getStatusBarColor());
        assertTrue(((Switch) row(3).findViewById(R.id.toggle)).isChecked());
    }

    @Test
    public void calibration() {
        Object ad = s.rewardedAd;
        // Calibration starts whether an ad is ready, missing or no longer used. Before the
        // purchase the rewarded ad is replaced or loaded; after it, the field is null.
        click(4);
        assertEquals(Calibration.class.getName(), started());
        assertNotSame(ad, s.rewardedAd);
        s.rewardedAd = null;
        click(4);
        assertEquals(Calibration.class.getName(), started());
        assertNotNull(s.rewardedAd);
        buyPro();
        click(4);
        assertEquals(Calibration.class.getName(), started());
        assertNull(s.rewardedAd);
    }

    /**
     * Opens a row's dialog, checks which radio button is selected, picks another and expects the
     * dialog to close.
     */
    void choose(int position, int checked, int pick) {
        Dialog d = click(position);
        assertTrue(((RadioButton) d.findViewById(checked)).isChecked());
        d.findViewById(pick).performClick();
        assertFalse(d.isShowing());
    }

    @Test
    public void unitAndDateFormat() {
        // Centimetres are stored as unit 1 and inches as 2, and the row's value text follows the
        // choice.
        choose(5, R.id.cm_btn, R.id.in_btn);
        assertEquals(2, pref(1, "unit"));
        assertEquals("Inches", text(row(5), R.id.value));
        choose(5, R.id.in_btn, R.id.cm_btn);
        assertEquals(1, AppTheme.instance.unit);
        assertEquals("Centimetres", text(row(5), R.id.value));
        // The sample date 20/06/2021 is shown as 2021/06/20 and then as 06/20/2021.
        choose(6, R.id.dmy_btn, R.id.ymd_btn);
        assertEquals("2021/06/20", text(row(6), R.id.value));
        choose(6, R.id.ymd_btn, R.id.mdy_btn);
        assertEquals("06/20/2021", text(row(6), R.id.value));
    }

    /**
     * Clicks a row and pops the intent it started.
     */
    Intent sent(int position) {
        click(position);
        return shadowOf(s).getNextStartedActivity();
    }

    @Test
    public void linksAndResult() {
        // Share opens a chooser wrapping an ACTION_SEND intent whose text ends with the app's
        // store id.
        Intent share = sent(8);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.dalrovex.ruler"));
        assertEquals("https://www.app-maker.example/privacy_policy.html", sent(9).getDataString());
        assertTrue(sent(10).getData().toString().contains("developer?id="));
        Intent store = sent(11);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.dalrovex.ruler", store.getDataString());
        // Up navigation and back both set RESULT_OK and finish the activity.
        assertTrue(shadowOf(s).clickMenuItem(android.R.id.home));
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        assertTrue(s.isFinishing());
        // A fresh activity is built because the first one is already finishing.
        s = Robolectric.buildActivity(Setting.class).setup().get();
        s.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        assertTrue(s.isFinishing());
    }

    @Test
    public void proPurchase() {
        // Before the purchase, pro_version is stored as 1 and the buy layout shows the price.
        // Clicking the layout alone changes neither.
        assertEquals(1, pref(-1, "pro_version"));
        assertEquals(View.VISIBLE, s.buyLayout.getVisibility());
        assertEquals("$1.99", s.priceText.getText().toString());
        s.buyLayout.performClick();
        assertEquals(1, pref(-1, "pro_version"));
        assertEquals(View.VISIBLE, s.buyLayout.getVisibility());
        assertNotNull(s.interstitialAd);
        // Once the purchase is reported, pro_version becomes 0, the buy layout hides and both ad
        // fields are cleared.
        buyPro();
        assertEquals(0, pref(-1, "pro_version"));
        assertEquals(View.GONE, s.buyLayout.getVisibility());
        assertNull(s.interstitialAd);
        assertNull(s.rewardedAd);
    }
}
