/*
 * An activity that themes itself from dark_mode and lets the user stretch a CalibrationView. On
 * save it stores the stretched length as a pixel scale, reloads the app settings and closes.
 */
package com.dalrovex.ruler.activity;

import android.os.Bundle;

import com.dalrovex.ruler.R;
import com.dalrovex.ruler.application.AppEngine;
import com.dalrovex.ruler.widget.CalibrationView;

import app.billing.Prefs;
import host.ActivityHost;
import theme.AppTheme;

/**
 * Calibration: the user drags the ends of a 50 mm (or 2 inch) scale, or of a card's 53.98 mm
 * side, to match a real one; saving stores the pixels per mm or per eighth of an inch.
 */
public class Calibration extends ActivityHost {
    public CalibrationView calibrationView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int darkMode = (Integer) Prefs.getInstance(this).get(0, "dark_mode");
        // setTheme has to come before super.onCreate and setContentView for the theme to reach the
        // inflated views.
        setTheme(darkMode == 0 ? R.style.Theme_Light : R.style.Theme_Dark);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calibration);
        calibrationView = findViewById(R.id.calibration_view);
        // Mode 6 becomes 5; any other mode becomes 6.
        findViewById(R.id.card_button).setOnClickListener(v -> calibrationView.setMode(calibrationView.getMode() == 6 ? 5 : 6));
        findViewById(R.id.save_button).setOnClickListener(v -> save());
    }

    public void save() {
        // Example: 400 px over 50 mm stores 8 px per mm; 320 px over 2 inches, which is 16
        // eighths, stores 20.
        float length = calibrationView.range.length();
        if (calibrationView.getMode() == 6) {
            Prefs.getInstance(this).set(length / 53.98f, "calibrateMM");
        } else if (AppTheme.instance.unit == 1) {
            Prefs.getInstance(this).set(length / 50f, "calibrateMM");
        } else {
            Prefs.getInstance(this).set(length / 16f, "calibrateInch");
        }
        ((AppEngine) getApplication()).loadSettings();
        finish();
    }
}
