/*
 * Robolectric tests for the main ruler screen: stored settings, touch measuring on one or both
 * axes, saving and the history drawer, row menus, the settings round trip, ads and the rating
 * prompt shown on back. setUp stores calibrateMM 5 and calibrateInch 10, with which 50 px read as
 * 1 cm and 80 px as 1 inch. The helpers build rows, wait on background work by polling the main
 * looper, send multi-pointer events and record the text drawn on the ruler.
 */
package com.dalrovex.ruler;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dalrovex.ruler.activity.MainActivity;
import com.dalrovex.ruler.activity.Setting;
import com.dalrovex.ruler.application.AppEngine;
import com.dalrovex.ruler.database.AppDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.billing.Prefs;
import app.consent.ConsentController;
import app.measure.BoxSizeFormatter;
import app.measure.FloatRange;
import dao.PointInsertTask;
import host.AppDialog;
import roomutil.RoomExecutor;
import theme.AppTheme;
import util.AttrUtils;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    AppEngine app;
    Prefs prefs;
    MainActivity a;
    ActivityController<MainActivity> c;

    @Before
    public void setUp() {
        // Clearing these singletons makes each test build a new database and consent controller
        // instead of reusing the previous test's.
        AppDatabase.instance = null;
        ConsentController.instance = null;
        app = (AppEngine) RuntimeEnvironment.getApplication();
        prefs = Prefs.getInstance(app);
        prefs.set(5f, "calibrateMM");
        prefs.set(10f, "calibrateInch");
        app.loadSettings();
    }

    MainActivity start() {
        c = Robolectric.buildActivity(MainActivity.class).setup();
        return a = c.get();
    }

    void until(BooleanSupplier c) throws InterruptedException {
        // Polls up to 300 times, 10 ms apart, running main-looper tasks between tries, which gives
        // work on other threads about 3 s; the final assert fails if the condition never came
        // true.
        for (int i = 0; i < 300 && !c.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(c.getAsBoolean());
    }

    static BoxSizeFormatter row(float l, float r, float t, float b, int mode, int unit) {
        BoxSizeFormatter p = new BoxSizeFormatter();
        p.left = l;
        p.right = r;
        p.top = t;
        p.bottom = b;
        p.mode = mode;
        p.unit = unit;
        // A fixed timestamp keeps the drawer's date column the same on every run.
        p.timestamp = 1624190400000L;
        return p;
    }

    void add(BoxSizeFormatter p) {
        AppDatabase db = AppDatabase.getInstance(app);
        // The insert finishes asynchronously, so callers wait with until.
        RoomExecutor.execute(db, new PointInsertTask(db.getMeasurementDao(), p));
    }

    List<BoxSizeFormatter> saved() {
        return AppDatabase.getInstance(app).getMeasurementDao().getAll();
    }

    ViewGroup rows() {
        return (ViewGroup) ((ViewGroup) a.findViewById(R.id.history_list)).getChildAt(0);
    }

    String text(int row, int id) {
        return ((TextView) rows().getChildAt(row).findViewById(id)).getText().toString();
    }

    /** Draws the ruler; each text is listed as "text#colour" and "text@centre x". */
    List<String> draw() {
        List<String> out = new ArrayList<>();
        a.mainView.onDraw(new Canvas(Bitmap.createBitmap(a.mainView.getWidth(), a.mainView.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String t, float x, float y, Paint p) {
                out.add(t + "#" + Integer.toHexString(p.getColor()));
                out.add(t + "@" + Math.round(x + p.measureText(t) / 2));
            }
        });
        return out;
    }

    boolean fullScreen() {
        return (a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    void touch(int action, float... xy) {
        // Coordinates come in x, y pairs, one per pointer; pointer ids equal their indexes, and
        // the action may carry a pointer index in its upper bits.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] p = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] c = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            p[i] = new MotionEvent.PointerProperties();
            p[i].id = i;
            c[i] = new MotionEvent.PointerCoords();
            c[i].x = xy[2 * i];
            c[i].y = xy[2 * i + 1];
        }
        a.mainView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, p, c, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    void assertRange(FloatRange r, float start, float end) {
        assertEquals(start, r.start, 0.01);
        assertEquals(end, r.end, 0.01);
    }

    void menu(int entry) {
        // A long press on the first row opens its menu; the tests use entries 0 to 3 as note,
        // copy, share and delete.
        rows().getChildAt(0).performLongClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((ViewGroup) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(entry).performClick();
    }

    void note(String s) {
        menu(0);
        AppDialog d = (AppDialog) ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.note_input)).setText(s);
        d.controller.positiveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    String shared() {
        menu(2);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void startShowsStoredSettings() {
        start();
        List<String> d = draw();
        // The default horizontal range of 150 px reads 3.00 cm, and the label for 1 cm is centred
        // at x 50, 10 mm times 5 px.
        assertTrue(d.contains("3.00 cm#ff1e88e5"));
        assertTrue(d.contains("1@50"));
        assertFalse(fullScreen());
        assertEquals(0xff212121, AttrUtils.getColor(a, R.attr.scaleTickColor));

        prefs.set(0, "unit");
        prefs.set(3, "mode");
        prefs.set("#43A047", "theme_color");
        prefs.set(1, "dark_mode");
        prefs.set(1, "screen");
        prefs.set(8f, "both_start_x");
        prefs.set(168f, "both_end_x");
        prefs.set(16f, "both_start_y");
        prefs.set(56f, "both_end_y");
        app.onCreate();
        start();
        d = draw();
        // Both axes now: x from 8 to 168 is 160 px, 2.00 inch at 80 px each, and y from 16 to 56
        // is 40 px, 0.50 inch, both in the stored theme colour.
        assertTrue(d.contains("2.00 inch#ff43a047"));
        assertTrue(d.contains("0.50 inch#ff43a047"));
        // The 1 inch label moves to x 80, and full screen and the dark tick colour follow from
        // screen and dark_mode.
        assertTrue(d.contains("1@80"));
        assertTrue(fullScreen());
        assertEquals(0xffeeeeee, AttrUtils.getColor(a, R.attr.scaleTickColor));
        assertRange(a.mainView.getPointY(), 16, 56);
    }

    @Test
    public void dragMeasuresAndStoresBothAxes() {
        prefs.set(3, "mode");
        app.loadSettings();
        start();
        // One pointer moves the nearest edge on each axis by its travel: from 60, 70 the x start
        // goes 25 right from 50 to 75 and the y start 50 down from 50 to 100.
        touch(MotionEvent.ACTION_DOWN, 60, 70);
        touch(MotionEvent.ACTION_MOVE, 85, 120);
        touch(MotionEvent.ACTION_UP, 85, 120);
        assertEquals(75f, prefs.get(0f, "both_start_x"));
        assertEquals(200f, prefs.get(0f, "both_end_x"));
        assertEquals(100f, prefs.get(0f, "both_start_y"));
        List<String> d = draw();
        // 125 px wide and 100 px tall, at 50 px per cm.
        assertTrue(d.contains("2.50 cm#ff1e88e5"));
        assertTrue(d.contains("2.00 cm#ff1e88e5"));
    }

    @Test
    public void touchRulesPickEdgesSwapAndClamp() {
        start();
        FloatRange x = a.mainView.getPointX();
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        // At 140 the end, 60 px away at 200, wins over the start, 90 px away at 50, and keeps that
        // 60 px offset, so moving to 150 puts the end at 210.
        touch(MotionEvent.ACTION_DOWN, 140, 10);
        touch(MotionEvent.ACTION_MOVE, 150, 10);
        assertRange(x, 50, 210);
        // The second pointer, down at 60, takes the start with a 10 px offset, so moving it to 40
        // puts the start at 30.
        touch(MotionEvent.ACTION_POINTER_DOWN | second, 150, 10, 60, 10);
        touch(MotionEvent.ACTION_MOVE, 150, 10, 40, 10);
        assertRange(x, 30, 210);
        // The first pointer's edge, now -50 + 60 = 10, passes the start at 30 and the two swap,
        // giving 10 to 30.
        touch(MotionEvent.ACTION_MOVE, -50, 10, 40, 10);
        assertRange(x, 10, 30);
        // Each edge clamps: -150 + 60 = -90 stops at 0, and 540 - 10 = 530 stops at the width less
        // 64 scaled px.
        touch(MotionEvent.ACTION_MOVE, -50, 10, 540, 10);
        touch(MotionEvent.ACTION_MOVE, -150, 10, 540, 10);
        float right = a.mainView.getWidth() - 64 * AppTheme.instance.scale;
        assertRange(x, 0, right);
        // Lifting a pointer stores the horizontal range.
        touch(MotionEvent.ACTION_POINTER_UP | second, -150, 10, 540, 10);
        assertEquals(right, prefs.get(0f, "horizontal_end_x"));
    }

    @Test
    public void modeButtonSwitchesAxes() {
        prefs.set(20f, "both_start_y");
        prefs.set(90f, "both_end_y");
        prefs.set(30f, "horizontal_start_x");
        start();
        View mode = a.findViewById(R.id.mode_button);
        // Each press toggles, in both AppTheme and Prefs, between mode 3 with the stored y range
        // and mode 4 with x from the stored 30 to the default end of 200.
        mode.performClick();
        assertEquals(3, AppTheme.instance.mode);
        assertEquals(3, prefs.get(0, "mode"));
        assertRange(a.mainView.getPointY(), 20, 90);
        mode.performClick();
        assertEquals(4, AppTheme.instance.mode);
        assertEquals(4, prefs.get(0, "mode"));
        assertRange(a.mainView.getPointX(), 30, 200);
    }

    @Test
    public void saveShowsAdThenStoresSelection() throws Exception {
        start();
        Object ad = a.interstitialAd;
        assertNotNull(ad);
        // Saving stores the current 3.00 cm and shows a toast, replaces the interstitial with a
        // new one, and ends its animation with the background scaled to 2, transparent and gone.
        a.findViewById(R.id.save_button).performClick();
        until(() -> "Measurement saved".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, saved().size());
        assertEquals("3.00 cm", saved().get(0).formatSize());
        assertNotNull(a.interstitialAd);
        assertNotSame(ad, a.interstitialAd);
        until(() -> !a.isSaving);
        assertEquals(2f, a.backgroundView.getScaleX(), 0);
        assertEquals(0f, a.backgroundView.getAlpha(), 0);
        assertEquals(View.GONE, a.backgroundView.getVisibility());
    }

    @Test
    public void drawerListsSavedMeasurements() throws Exception {
        prefs.set("yyyy/MM/dd", "date_format");
        start();
        shadowOf(Looper.getMainLooper()).idle();
        // An empty history shows statusText, which hides once rows exist.
        assertEquals(0, rows().getChildCount());
        assertEquals(View.VISIBLE, a.statusText.getVisibility());
        add(row(50, 200, 0, 0, 4, 1));
        add(row(0, 160, 0, 80, 3, 0));
        until(() -> rows().getChildCount() == 2);
        // The later insert is listed first: 160 by 80 px reads 2.00 inch x 1.00 inch, the label
        // shows Add note while no note is set, and the date follows the stored format.
        assertEquals("2.00 inch x 1.00 inch", text(0, R.id.measure_title));
        assertEquals("Add note", text(0, R.id.measure_label));
        assertEquals("2021/06/20", text(0, R.id.date));
        assertEquals("3.00 cm", text(1, R.id.measure_title));
        assertEquals(View.GONE, a.statusText.getVisibility());
    }

    @Test
    public void tappingRowRestoresIt() throws Exception {
        add(row(10, 60, 20, 90, 3, 1));
        start();
        until(() -> rows().getChildCount() == 1);
        a.findViewById(R.id.menu_button).performClick();
        assertTrue(a.drawerLayout.isDrawerOpen(Gravity.START));
        // Tapping a row restores its mode and both ranges into AppTheme, Prefs and the view, then
        // closes the drawer.
        rows().getChildAt(0).performClick();
        assertEquals(3, AppTheme.instance.mode);
        assertEquals(3, prefs.get(0, "mode"));
        assertRange(a.mainView.getPointX(), 10, 60);
        assertRange(a.mainView.getPointY(), 20, 90);
        assertFalse(a.drawerLayout.isDrawerOpen(Gravity.START));
    }

    @Test
    public void rowMenuEditsCopiesSharesAndDeletes() throws Exception {
        add(row(50, 200, 0, 0, 4, 1));
        start();
        until(() -> rows().getChildCount() == 1);
        // The note is trimmed before it is stored; copy puts only the size on the clipboard, while
        // share adds the note on a second line.
        note("  box 1 ");
        until(() -> "box 1".equals(text(0, R.id.measure_label)));
        menu(1);
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("3.00 cm", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
        assertEquals("3.00 cm\nbox 1", shared());
        // Delete empties both the list and the table, and statusText shows again.
        menu(3);
        until(() -> rows().getChildCount() == 0);
        assertEquals(View.VISIBLE, a.statusText.getVisibility());
        assertTrue(saved().isEmpty());
    }

    @Test
    public void emptyNoteShowsLabelAndSharesSizeOnly() throws Exception {
        add(row(50, 200, 0, 0, 4, 1));
        start();
        until(() -> rows().getChildCount() == 1);
        note("box");
        until(() -> "box".equals(text(0, R.id.measure_label)));
        // A blank note is stored as empty text, so the label falls back to Add note and share
        // sends the size alone.
        note("   ");
        until(() -> "Add note".equals(text(0, R.id.measure_label)));
        assertEquals("", saved().get(0).text);
        assertEquals("3.00 cm", shared());
    }

    @Test
    public void settingsRoundTripAppliesChangesAndShowsEveryFourthAd() throws Exception {
        add(row(50, 200, 0, 0, 4, 1));
        start();
        until(() -> rows().getChildCount() == 1);
        a.findViewById(R.id.settings_button).performClick();
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Setting.class.getName(), request.intent.getComponent().getClassName());
        Setting s = Robolectric.buildActivity(Setting.class, request.intent).setup().get();
        // Options 2, 5 and 6 here turn on full screen and open the unit and date dialogs, where
        // inch and the year-first format are picked.
        s.onOptionSelected(2);
        s.onOptionSelected(5);
        ShadowDialog.getLatestDialog().findViewById(R.id.in_btn).performClick();
        s.onOptionSelected(6);
        ShadowDialog.getLatestDialog().findViewById(R.id.ymd_btn).performClick();
        s.onBackPressed();
        shadowOf(a).receiveResult(request.intent, shadowOf(s).getResultCode(), null);
        assertTrue(fullScreen());
        // 150 px at 80 px per inch is 1.875, shown as 1.88 inch.
        assertTrue(draw().contains("1.88 inch#ff1e88e5"));
        assertEquals("2021/06/20", text(0, R.id.date));
        Object ad = a.interstitialAd;
        // The interstitial survives a cancelled result and two OK results and is replaced on the
        // next OK, with adRequestCount back at 0.
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, null);
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertSame(ad, a.interstitialAd);
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertNotNull(a.interstitialAd);
        assertNotSame(ad, a.interstitialAd);
        assertEquals(0, a.adRequestCount);
        // Dark mode set before an OK result reaches the activity once the looper has run.
        prefs.set(1, "dark_mode");
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0xffeeeeee, AttrUtils.getColor(c.get(), R.attr.scaleTickColor));
    }

    @Test
    public void adsLoadAfterConsentUnlessPro() throws Exception {
        start();
        assertNotNull(ConsentController.instance);
        assertNotNull(a.interstitialAd);
        // pro_version 0 drops the interstitial on the next settings result and keeps a new start
        // from loading one, and saving still works without an ad.
        prefs.set(0, "pro_version");
        a.findViewById(R.id.settings_button).performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, null);
        assertNull(a.interstitialAd);
        start();
        assertNull(a.interstitialAd);
        a.findViewById(R.id.save_button).performClick();
        until(() -> "Measurement saved".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, saved().size());
    }

    Dialog back() {
        start().onBackPressed();
        return ShadowDialog.getLatestDialog();
    }

    Intent rate(float stars) {
        // With rating at 0 back shows the dialog; rating stores -1 and finishes, and the returned
        // intent is whatever was started, or null if nothing.
        prefs.set(0, "rating");
        Dialog d = back();
        ((RatingBar) d.findViewById(R.id.rating_bar)).setRating(stars);
        d.findViewById(R.id.rate_button).performClick();
        assertTrue(a.isFinishing());
        assertEquals(-1, prefs.get(0, "rating"));
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void backAsksForRatingOnce() {
        Dialog d = back();
        // Close finishes without changing rating, so the dialog comes back on the next back.
        d.findViewById(R.id.close_button).performClick();
        assertFalse(d.isShowing());
        assertTrue(a.isFinishing());
        assertEquals(0, prefs.get(0, "rating"));
        // Three stars only thanks the user, while four stars, and also zero, open the app's store
        // page.
        assertNull(rate(3));
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
        String store = "https://play.google.com/store/apps/details?id=com.dalrovex.ruler";
        assertEquals(store, rate(4).getDataString());
        assertEquals(store, rate(0).getDataString());
        d = ShadowDialog.getLatestDialog();
        // With rating at -1, back finishes without showing a new dialog.
        start().onBackPressed();
        assertSame(d, ShadowDialog.getLatestDialog());
        assertTrue(a.isFinishing());
    }

    @Test
    public void formatSizeInBothUnitsAndModes() {
        // 75 px of height is 1.50 cm, and 40 px is 0.50 inch.
        assertEquals("3.00 cm", row(50, 200, 0, 0, 4, 1).formatSize());
        assertEquals("3.00 cm x 1.50 cm", row(50, 200, 25, 100, 3, 1).formatSize());
        assertEquals("2.00 inch", row(0, 160, 0, 0, 4, 0).formatSize());
        assertEquals("2.00 inch x 0.50 inch", row(0, 160, 10, 50, 3, 0).formatSize());
    }
}
