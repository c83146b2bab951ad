/*
 * The ruler screen. It themes itself from dark_mode, restores the selection saved for the current
 * mode, fills the history list from a database observer, and wires the menu, save, mode and
 * settings buttons. Saving goes through an interstitial when one is loaded, and otherwise straight
 * to a one-off background thread. On return from Setting it re-reads dark_mode, screen and
 * pro_version, and recreates the activity when the theme has changed.
 */
package com.dalrovex.ruler.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.activity.result.ActivityResult;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.ruler.R;
import com.dalrovex.ruler.database.AppDatabase;
import com.dalrovex.ruler.widget.MainView;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ads.AdRequestHolder;
import app.billing.Prefs;
import app.consent.ConsentController;
import app.measure.FloatRange;
import app.settings.callbacks.ActivityRefresher;
import app.settings.callbacks.AdCallback;
import app.settings.callbacks.AdLoadCallback;
import app.settings.callbacks.DismissClickListener;
import app.settings.callbacks.MainActionRunnable;
import app.settings.callbacks.MainActivityCallbacks;
import app.settings.callbacks.RatingClickListener;
import app.ui.adapters.HistoryAdapter;
import host.ActivityHost;
import interstitial.InterstitialAd;
import theme.AppTheme;

/**
 * The ruler screen: the scale with the selection, the saved measurements in a drawer, and the
 * save, mode and settings controls.
 */
public class MainActivity extends ActivityHost {
    public MainView mainView;
    public View menuButton;
    public View backgroundView;
    public View statusText;
    public DrawerLayout drawerLayout;
    public HistoryAdapter adapter;
    public MainActivityCallbacks callbacks;
    public Runnable historyQuery;
    public InterstitialAd interstitialAd;
    public int adRequestCount;
    public boolean isSaving;
    /**
     * The dark_mode value the current theme came from; onActivityResult compares against it to
     * decide whether to recreate.
     */
    public int darkMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        darkMode = (Integer) Prefs.getInstance(this).get(0, "dark_mode");
        // setTheme has to come before super.onCreate and setContentView, or the views inflate with
        // the manifest theme.
        setTheme(darkMode == 0 ? R.style.Theme_Light : R.style.Theme_Dark);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        applyFullScreen();
        mainView = findViewById(R.id.main_view);
        menuButton = findViewById(R.id.menu_button);
        backgroundView = findViewById(R.id.background_view);
        statusText = findViewById(R.id.status_text);
        drawerLayout = findViewById(R.id.drawer_layout);
        // Runs after findViewById because it hands the bounds to mainView.
        restoreSelection();

        adapter = new HistoryAdapter();
        adapter.context = this;
        adapter.activity = this;
        adapter.items = new ArrayList<>();
        RecyclerView historyList = findViewById(R.id.history_list);
        historyList.setLayoutManager(new LinearLayoutManager(LinearLayout.VERTICAL));
        historyList.setAdapter(adapter);
        callbacks = new MainActivityCallbacks(this);
        // Kept so that onDestroy can remove this same runnable from the tracker's observers.
        historyQuery = AppDatabase.getInstance(this).getMeasurementDao().observe(callbacks);

        menuButton.setOnClickListener(v -> drawerLayout.openDrawer(Gravity.START));
        findViewById(R.id.save_button).setOnClickListener(v -> save());
        findViewById(R.id.mode_button).setOnClickListener(v -> toggleMode(AppTheme.instance.mode));
        // Request code 1; onActivityResult does not check the code, so any result refreshes the
        // screen.
        findViewById(R.id.settings_button).setOnClickListener(v -> startActivityForResult(new Intent(this, Setting.class), 1));

        // The consent step: consent is not required here, so the ads start at once.
        ConsentController.getInstance(this);
        new ActivityRefresher(this).refresh();
    }

    /** Puts back the selection saved for the current mode, or 1 cm to 4 cm the first time. */
    public void restoreSelection() {
        Prefs prefs = Prefs.getInstance(this);
        // Example: at 8 px per mm, the first-time range runs from 80 px to 320 px.
        float from = AppTheme.instance.calibrateMm * 10;
        float to = AppTheme.instance.calibrateMm * 40;
        FloatRange pointX;
        FloatRange pointY = new FloatRange(0, 0);
        if (AppTheme.instance.mode == 4) {
            // Float defaults make Prefs read these keys with getFloat, so the keys must have been
            // stored as floats.
            pointX = new FloatRange((Float) prefs.get(from, "horizontal_start_x"), (Float) prefs.get(to, "horizontal_end_x"));
        } else {
            pointX = new FloatRange((Float) prefs.get(from, "both_start_x"), (Float) prefs.get(to, "both_end_x"));
            pointY = new FloatRange((Float) prefs.get(from, "both_start_y"), (Float) prefs.get(to, "both_end_y"));
        }
        mainView.setBounds(pointX, pointY);
    }

    public void applyFullScreen() {
        // Only 1 turns full screen on; any other value, the default 0 included, clears the flag
        // and undoes an earlier setting.
        if ((Integer) Prefs.getInstance(this).get(0, "screen") == 1) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** Leaves mode m for the other one (3 both axes, 4 horizontal) and stores it. */
    public void toggleMode(int m) {
        // Only 4 becomes 3; any other mode, 3 included, becomes 4.
        int mode = m == 4 ? 3 : 4;
        Prefs.getInstance(this).set(mode, "mode");
        // Set before restoreSelection, which reads AppTheme.instance.mode to choose its keys.
        AppTheme.instance.mode = mode;
        restoreSelection();
    }

    /** Saves the selection, after an interstitial when one is loaded. */
    public void save() {
        if (interstitialAd != null) {
            interstitialAd.setCallback(new AdCallback(this, 1));
            interstitialAd.show(this);
        } else {
            // The save runs off the main thread; shutdown still lets the queued task finish, and
            // then ends the thread.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new MainActionRunnable(this, 0));
            executor.shutdown();
        }
    }

    public void initAds() {
        // With no stored pro_version the default -1 applies, so ads load unless the stored value
        // is exactly 0.
        if ((Integer) Prefs.getInstance(this).get(-1, "pro_version") != 0) {
            loadInterstitialAd();
        }
    }

    /** Loads the next interstitial. */
    public void loadInterstitialAd() {
        InterstitialAd.load(this, getString(R.string.main_ad_id), new AdRequestHolder(new AdRequestHolder.Builder()), new AdLoadCallback(this, 0));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded before the theme check, which may recreate the activity and return early.
        callbacks.onActivityResult(new ActivityResult(resultCode, data));
        if ((Integer) Prefs.getInstance(this).get(-1, "pro_version") == 0) {
            // With the ad gone, save goes straight to the executor.
            interstitialAd = null;
        }
        if ((Integer) Prefs.getInstance(this).get(0, "dark_mode") != darkMode) {
            // recreate runs onCreate again with the new theme; the return skips redrawing views
            // that are about to be replaced.
            recreate();
            return;
        }
        applyFullScreen();
        mainView.invalidate();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // Removes the runnable that observe registered, so later changes no longer reach this
        // activity.
        AppDatabase.getInstance(this).tracker.observers.remove(historyQuery);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // A rating of -1 lets back close the screen at once. Any other value, the default 0
        // included, shows the rating dialog instead of calling super.
        if ((Integer) Prefs.getInstance(this).get(0, "rating") == -1) {
            super.onBackPressed();
            return;
        }
        // A null parent is fine here because the dialog supplies its own container.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_rating, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        RatingBar ratingBar = view.findViewById(R.id.rating_bar);
        view.findViewById(R.id.rate_button).setOnClickListener(new RatingClickListener(this, dialog, ratingBar, true));
        view.findViewById(R.id.close_button).setOnClickListener(new DismissClickListener(this, dialog, true));
        dialog.show();
    }
}
