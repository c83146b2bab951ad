/*
 * Loads the saved calibration, unit, mode and theme colour from Prefs when the process starts and
 * copies them, with density-scaled drawing sizes, into the shared AppTheme.instance that the ruler
 * views read while drawing. loadSettings repeats only the preference reads, refreshing those five
 * fields and leaving the sizes set here untouched.
 */
package com.dalrovex.ruler.application;

import app.billing.Prefs;

import palette.ThemeColors;

import theme.AppTheme;

import android.app.Application;
import android.util.TypedValue;

public class AppEngine extends Application {
    public AppEngine() {
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // The value passed with each key is derived from display metrics, here the pixels in one
        // millimetre, e.g. about 12.6 at an xdpi of 320. The result is cast to Float, so a stored
        // value of another type throws ClassCastException.
        float calibrateMm = (Float) Prefs.getInstance(this).get(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1, getApplicationContext().getResources().getDisplayMetrics()), "calibrateMM");
        // 0.125 in is one eighth of an inch, e.g. 40 px at an xdpi of 320; the calibration view
        // multiplies this value by 16 for a two-inch span.
        float calibrateInch = (Float) Prefs.getInstance(this).get(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_IN, 0.125f, getApplicationContext().getResources().getDisplayMetrics()), "calibrateInch");

        float textSize = 20f * getResources().getDisplayMetrics().density;
        float spacing = 20f * getResources().getDisplayMetrics().density;
        float strokeWidth = 1f * getResources().getDisplayMetrics().density;
        float scale = 1f * getResources().getDisplayMetrics().density;
        // The views treat unit 1 as millimetres and any other value as inches, and MainView treats
        // mode 4 as a selection that spans the full height.
        final int unit = (Integer) Prefs.getInstance(this).get(1, "unit");
        final int mode = (Integer) Prefs.getInstance(this).get(4, "mode");
        final String themeColor = (String) Prefs.getInstance(this).get(ThemeColors.getColors().get(1), "theme_color");
        AppTheme theme = AppTheme.instance;
        theme.textSize = textSize;
        theme.spacing = spacing;
        theme.strokeWidth = strokeWidth;
        theme.scale = scale;
        theme.unit = unit;
        theme.mode = mode;
        theme.calibrateMm = calibrateMm;
        theme.calibrateInch = calibrateInch;
        theme.themeColor = themeColor;
    }

    public final void loadSettings() {
        float calibrateMm = (Float) Prefs.getInstance(this).get(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1, getApplicationContext().getResources().getDisplayMetrics()), "calibrateMM");
        float calibrateInch = (Float) Prefs.getInstance(this).get(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_IN, 0.125f, getApplicationContext().getResources().getDisplayMetrics()), "calibrateInch");

        final int unit = (Integer) Prefs.getInstance(this).get(1, "unit");
        final int mode = (Integer) Prefs.getInstance(this).get(4, "mode");
        final String themeColor = (String) Prefs.getInstance(this).get(ThemeColors.getColors().get(1), "theme_color");
        AppTheme theme = AppTheme.instance;
        theme.unit = unit;
        theme.mode = mode;
        theme.calibrateMm = calibrateMm;
        theme.calibrateInch = calibrateInch;
        theme.themeColor = themeColor;
    }
}
