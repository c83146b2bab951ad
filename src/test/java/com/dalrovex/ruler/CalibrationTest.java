/*
 * Robolectric tests for the Calibration screen, whose view shows a reference length in pixels that
 * the user drags longer or shorter; save turns the new length into pixels per unit in Prefs and
 * AppTheme. Mode 5 shows 50 mm, or 16 units of calibrateInch when unit is 0, and card mode 6 shows
 * 53.98 mm. The helpers open and draw the view before its range is read, and send touches through
 * dispatchTouchEvent.
 */
package com.dalrovex.ruler;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dalrovex.ruler.activity.Calibration;
import com.dalrovex.ruler.activity.Setting;
import com.dalrovex.ruler.application.AppEngine;
import com.dalrovex.ruler.widget.CalibrationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.billing.Prefs;
import theme.AppTheme;

/**
 * Fixed width and density keep positions scaled by t.scale the same on every run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class CalibrationTest {
    AppTheme t = AppTheme.instance;
    Prefs prefs;
    float r, y;

    @Before
    public void setUp() {
        prefs = Prefs.getInstance(RuntimeEnvironment.getApplication());
        // r is the touch reach the rules below use, and y the height at which the ends are
        // grabbed, both in scaled pixels.
        r = 30 * t.scale;
        y = 105 * t.scale;
    }

    Calibration open(Intent intent) {
        Calibration a = Robolectric.buildActivity(Calibration.class, intent).setup().visible().get();
        draw(a.calibrationView);
        return a;
    }

    void draw(View v) {
        v.draw(new Canvas(Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    void touch(View v, int action, float x, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    void drag(View v, float x, float y, float dx) {
        touch(v, MotionEvent.ACTION_DOWN, x, y);
        touch(v, MotionEvent.ACTION_MOVE, x + dx, y);
        touch(v, MotionEvent.ACTION_UP, x + dx, y);
    }

    void assertCentred(CalibrationView v, float length) {
        assertEquals(v.getWidth() / 2f, (v.range.start + v.range.end) / 2, 0.01f);
        assertEquals(length, v.range.length(), 0.01f);
    }

    @Test
    public void settingRowOpensCalibrationWhichSavesTheDraggedScale() {
        Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
        ((ViewGroup) setting.recyclerView.getChildAt(0)).getChildAt(4).performClick();
        // Clicking the fifth row of the settings list starts Calibration.
        Intent intent = shadowOf(setting).getNextStartedActivity();
        assertEquals(Calibration.class.getName(), intent.getComponent().getClassName());
        Calibration a = open(intent);
        CalibrationView v = a.calibrationView;
        float mm = t.calibrateMm;
        // 50 mm at calibrateMm pixels each; the card button switches to mode 6 at 53.98 mm, and a
        // second press goes back to mode 5.
        assertCentred(v, 50 * mm);
        View card = a.findViewById(R.id.card_button);
        card.performClick();
        draw(v);
        assertEquals(6, v.getMode());
        assertCentred(v, 53.98f * mm);
        card.performClick();
        draw(v);
        assertEquals(5, v.getMode());
        // Dragging the end 30 px right lengthens the 50 mm range, and save stores the new length
        // over 50: with calibrateMm 10, 530 / 50 = 10.6.
        drag(v, v.range.end, y, 30);
        assertEquals(50 * mm + 30, v.range.length(), 0.01f);
        a.findViewById(R.id.save_button).performClick();
        float saved = (50 * mm + 30) / 50;
        assertEquals(saved, (Float) prefs.get(0f, "calibrateMM"), 1e-4f);
        assertEquals(saved, t.calibrateMm, 1e-4f);
        assertTrue(a.isFinishing());
    }

    @Test
    public void inchAndCardSaveTheirOwnKeys() {
        // With unit 0 the view shows 16 * calibrateInch; dragging the start 16 px left adds 16, so
        // save stores (16 * inch + 16) / 16 = inch + 1 and leaves the mm value alone.
        prefs.set(0, "unit");
        ((AppEngine) RuntimeEnvironment.getApplication()).loadSettings();
        float mm = t.calibrateMm, inch = t.calibrateInch;
        Calibration a = open(new Intent());
        CalibrationView v = a.calibrationView;
        assertCentred(v, 16 * inch);
        drag(v, v.range.start, y, -16);
        a.findViewById(R.id.save_button).performClick();
        assertEquals(inch + 1, t.calibrateInch, 1e-4f);
        assertEquals(mm, t.calibrateMm, 1e-4f);

        a = open(new Intent());
        v = a.calibrationView;
        a.findViewById(R.id.card_button).performClick();
        draw(v);
        // Card mode saves to the mm value even with unit 0: shortening 53.98 * mm by 53.98 px
        // gives mm - 1. Its end is grabbed r to the right, at height 75 scaled px.
        drag(v, v.range.end + r, 75 * t.scale, -53.98f);
        a.findViewById(R.id.save_button).performClick();
        assertEquals(mm - 1, t.calibrateMm, 1e-4f);
        assertEquals(inch + 1, t.calibrateInch, 1e-4f);
    }

    @Test
    public void touchRules() {
        CalibrationView v = open(new Intent()).calibrationView;
        float s = v.range.start, e = v.range.end, w = v.getWidth();
        // A touch r below the grab height, or in the middle of the range, moves neither end.
        drag(v, s, y + r, 50);
        drag(v, (s + e) / 2, y, 50);
        assertEquals(s, v.range.start, 0);
        assertEquals(e, v.range.end, 0);
        // A touch within r of the start drags it; pushed towards the end it stops at e - 4r,
        // keeping the range at least 4r long, and pushed far left it stops at r.
        touch(v, MotionEvent.ACTION_DOWN, s + r / 2, y);
        touch(v, MotionEvent.ACTION_MOVE, e, y);
        assertEquals(e - 4 * r, v.range.start, 0.01f);
        touch(v, MotionEvent.ACTION_MOVE, -w, y);
        assertEquals(r, v.range.start, 0.01f);
        touch(v, MotionEvent.ACTION_UP, -w, y);
        // The end stops at w - r on the right and, dragged far left, at the start plus 4r, here r
        // + 4r.
        drag(v, e, y, w);
        assertEquals(w - r, v.range.end, 0.01f);
        drag(v, w - r, y, -w);
        assertEquals(r + 4 * r, v.range.end, 0.01f);

        v.setMode(6);
        draw(v);
        s = v.range.start;
        // In mode 6 a touch at the start on row y moves nothing; touched r to its left at height
        // 75 scaled px, the start follows the 20 px drag.
        drag(v, s, y, 20);
        assertEquals(s, v.range.start, 0);
        drag(v, s - r, 75 * t.scale, 20);
        assertEquals(s + 20, v.range.start, 0.01f);
    }
}
