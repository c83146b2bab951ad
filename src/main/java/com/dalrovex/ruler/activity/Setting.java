/*
 * Builds a settings screen whose rows report taps through onOptionSelected, where each row
 * position maps to one action: flipping a stored preference, opening the unit, date-format or
 * theme-color dialog, opening calibration, or opening share and store links. Preferences are read
 * and written through Prefs by string key, and the stored pro_version decides whether a feature
 * opens directly or first shows a loaded ad. A BillingController started in onCreate reports back
 * through the BillingActions methods, and the billing callbacks re-run refreshProState to show or
 * hide the purchase banner and to load or drop ads. Tapping the banner turns the loaded product
 * details into billing parameters and launches the purchase flow.
 */
package com.dalrovex.ruler.activity;

import insets.InsetsListener;

import app.settings.callbacks.DialogRadioListener;
import app.settings.callbacks.AdLoadCallback;
import app.settings.callbacks.SettingAdCallback;
import app.settings.callbacks.SettingsCompletionTask;

import app.ui.adapters.ColorAdapter;
import app.ui.adapters.SettingsAdapter;

import viewutil.SoftwareKeyboardController;

import app.billing.BillingActions;
import app.billing.Prefs;

import support.DialogBuilder;
import support.ProductInfo;
import support.ProductParams;
import support.OptionParams;
import support.BillingParams;
import support.BillingImpl;

import viewutil.ViewHelper;
import viewutil.LegacyWindowInsetsHelper;
import viewutil.WindowInsetsHelper;

import shared.BillingController;
import core.ProductParamsBuilder;
import core.BillingFlowBuilder;

import palette.ThemeColors;

import ads.AdRequestHolder;

import tasks.RefreshRunnable;

import host.AppDialog;
import host.DialogParams;
import host.ActivityHost;

import theme.AppTheme;

import interstitial.InterstitialAd;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.ruler.R;
import com.dalrovex.ruler.application.AppEngine;

import java.util.ArrayList;

public class Setting extends ActivityHost implements View.OnClickListener, BillingActions {
    public RecyclerView recyclerView;
    public SettingsAdapter settingsAdapter;
    public InterstitialAd interstitialAd;
    public InterstitialAd rewardedAd;
    /**
     * adsInitialized makes refreshProState load ads only once, and nothing in this class clears
     * it; isLoading is set when the interstitial is shown.
     */
    public boolean adsInitialized, isLoading;
    public BillingController billingClient;
    public ConstraintLayout buyLayout;
    public TextView priceText;
    public AppDialog themeDialog;
    /**
     * Overwritten in onCreate from resources; it sets the column count of the theme color grid.
     */
    public int columnCount = 5;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // dark_mode defaults to 0 and 0 means light; the same value later picks the bar colors.
        // setTheme must run before setContentView so the layout is inflated with the chosen theme.
        int theme = (Integer) Prefs.getInstance(this).get(0, "dark_mode");
        setTheme(theme == 0 ? R.style.Theme_Light :R.style.Theme_Dark);
        setContentView(R.layout.setting_layout);
        recyclerView = findViewById(R.id.recycler_view);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        buyLayout = findViewById(R.id.buy_pro_layout);
        // SRC_IN keeps the shape of the banner background and replaces its color with the theme
        // color. BlendModeColorFilter exists only from API 29, so older versions use the
        // PorterDuff overload.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            buyLayout.getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor(AppTheme.instance.themeColor), BlendMode.SRC_IN));
        }else{
            buyLayout.getBackground().setColorFilter(Color.parseColor(AppTheme.instance.themeColor), PorterDuff.Mode.SRC_IN);
        }
        buyLayout.setOnClickListener(this);
        priceText = findViewById(R.id.price);

        // Initialize our adapter
        settingsAdapter = new SettingsAdapter();
        settingsAdapter.listener = this;
        settingsAdapter.setting = this;
        settingsAdapter.inflater = LayoutInflater.from(this);

        // Initialize our recyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(LinearLayout.VERTICAL));
        recyclerView.setAdapter(settingsAdapter);
        // The count is read into a float and cast back to int; in landscape the separate land
        // resource replaces the portrait value.
        float colorColumn = getResources().getInteger(R.integer.color_column);
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            colorColumn = getResources().getInteger(R.integer.color_column_land);
        }
        columnCount = (int) colorColumn;

        // Initialize our billingClient
        billingClient = new BillingController(this);
        billingClient.host = this;
        billingClient.startConnection();

        // The insets listener is attached only on API 35 and above, where such apps are drawn edge
        // to edge.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            View mainView = findViewById(R.id.main);
            ViewHelper.setOnApplyWindowInsetsListener(mainView, new InsetsListener(7));
        }
        // setup status bar in case of light theme
        Window window = getWindow();
        SoftwareKeyboardController keyboardController = new SoftwareKeyboardController(getWindow().getDecorView());
        WindowInsetsHelper insets;
        // API 30 and above use the window's insets controller, API 26 to 29 use the legacy helper,
        // and older versions use the plain window constructor.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            insets = new WindowInsetsHelper(window.getInsetsController(), keyboardController);
            insets.window = window;
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            insets = new LegacyWindowInsetsHelper(window, keyboardController);
        } else {
            insets = new WindowInsetsHelper(window, keyboardController);
        }
        insets.setLightStatusBars(theme == 0);
        getWindow().setStatusBarColor(Color.parseColor(theme == 0 ? "#FFFFFF" : "#262626"));

        // setup nav bar in case of light theme
        int navigationBarColor;
        // Light navigation bar icons exist only from API 26, so older versions always get a black
        // navigation bar whatever the theme.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            insets.setLightNavigationBars(theme == 0);
            navigationBarColor = Color.parseColor(theme == 0 ? "#FFFFFF" : "#262626");
        } else {
            navigationBarColor = Color.parseColor("#000000");
        }
        getWindow().setNavigationBarColor(navigationBarColor);
        // Turning off contrast enforcement stops the system from drawing a scrim over the bar
        // colors set above.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            getWindow().setStatusBarContrastEnforced(false);
            getWindow().setNavigationBarContrastEnforced(false);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the purchase banner is handled, and nothing happens until the controller has loaded
        // product details.
        if(view.getId() == R.id.buy_pro_layout){
            BillingController manager = billingClient;
            if(manager.details != null){
                try {
                    ArrayList<ProductParams> productList = new ArrayList<>();
                    ProductParamsBuilder paramsBuilder = new ProductParamsBuilder(0);
                    ProductInfo productInfo = (ProductInfo) manager.details;
                    paramsBuilder.productInfo = productInfo;
                    // The offer token is copied only when the product has a purchase offer whose
                    // token is not null.
                    if(productInfo.getPurchaseOffer() != null){
                        String offerToken = productInfo.getPurchaseOffer().offerToken;
                        if(offerToken != null){
                            paramsBuilder.offerToken = offerToken;
                        }
                    }
                    ProductInfo selectedProduct = (ProductInfo) paramsBuilder.productInfo;
                    if(selectedProduct == null){
                        throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                    }
                    // Products with subscription offers need an offer token; without one the
                    // exception is caught below and no flow is launched.
                    if(selectedProduct.subscriptionOffers != null && (String) paramsBuilder.offerToken == null){
                        throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
                    }
                    productList.add(new ProductParams(paramsBuilder));
                    BillingFlowBuilder flowBuilder = new BillingFlowBuilder(8, false);
                    OptionParams options = new OptionParams(0);
                    // The flow is built with one product entry and the loading screen turned off.
                    options.noLoadingScreen = true;
                    flowBuilder.options = options;
                    flowBuilder.productParams = new ArrayList<>(productList);
                    BillingParams billingParams = flowBuilder.build();
                    ((BillingImpl) manager.billingClient).launchBillingFlow((ActivityHost) manager.activity, billingParams);
                }catch (Exception e){}
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs on every start, so coming back from a purchase or another screen updates the banner
        // and ad state.
        refreshProState();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Gives the caller RESULT_OK, the same result that back navigation returns.
        setResult(RESULT_OK);
        finish();
        return true;
    }

    public final void onOptionSelected(int position) {
        // Theme color: a stored pro_version of 0 opens the dialog at once. Otherwise the
        // interstitial is shown with completion task 0, or, if none is loaded, a load starts and
        // an error toast appears without opening the dialog.
        if(position == 1){
            if((Integer) Prefs.getInstance(this).get(-1, "pro_version") == 0) {
                showThemeColorDialog();
            }else{
                if(interstitialAd != null) {
                    isLoading = true;
                    interstitialAd.setFullScreenContentCallback(new SettingsCompletionTask(this, 0));
                    interstitialAd.show(this);
                }
                else{
                    loadInterstitialAd();
                    Toast.makeText(this, R.string.no_ad_error, Toast.LENGTH_LONG).show();
                }
            }
        }else if(position == 2){
            // Flips screen between 0 and 1: a stored 0 becomes 1, and any other value becomes 0.
            Prefs.getInstance(this).set((Integer) Prefs.getInstance(this).get(0, "screen")==0?1:0, "screen");
        }else if(position == 3){
            // Flips dark_mode the same way, then recreate runs onCreate again so the new theme and
            // bar colors apply.
            Prefs.getInstance(this).set((Integer) Prefs.getInstance(this).get(0, "dark_mode")==0?1:0, "dark_mode");
            recreate();
        }else if(position == 4){
            // Calibration: pro opens it directly. Otherwise the rewarded ad is shown with
            // completion task 1, or, if no ad is loaded, a load starts and calibration opens
            // anyway.
            if((Integer) Prefs.getInstance(this).get(-1, "pro_version") == 0){
                startActivity(new Intent(getApplicationContext(), Calibration.class));
            }else{
                if(rewardedAd != null){
                    rewardedAd.setFullScreenContentCallback(new SettingsCompletionTask(this, 1));
                    rewardedAd.show(this);
                }else{
                    loadRewardedAd();
                    startActivity(new Intent(getApplicationContext(), Calibration.class));
                }
            }
        }else if(position == 5){
            View view = LayoutInflater.from(this).inflate(R.layout.dial_unit_layout, null);
            RadioGroup radioGroup = view.findViewById(R.id.unit_radio_group);
            RadioButton cmBtn = view.findViewById(R.id.cm_btn);
            RadioButton inBtn = view.findViewById(R.id.in_btn);
            // With no stored unit the default is 1, so centimetres is checked. Any value other
            // than 1 checks inches.
            if((Integer) Prefs.getInstance(this).get(1, "unit")==1){
                cmBtn.setChecked(true);
            }else{
                inBtn.setChecked(true);
            }
            DialogBuilder builder = new DialogBuilder(this);
            DialogParams p = builder.params;
            p.title = p.context.getText(R.string.mea_unit);
            p.view = view;
            p.neutralButtonText = p.context.getText(R.string.dialog_ok);
            AppDialog dialog =builder.create();
            dialog.show();
            // The radio listener is attached only after the checked state is set, so the initial
            // setChecked does not fire it; type 1 marks the unit dialog.
            radioGroup.setOnCheckedChangeListener(new DialogRadioListener(this, dialog, 1));
        }else if(position == 6){
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_date_format, null);
            RadioGroup radioGroup = view.findViewById(R.id.radio_group);
            RadioButton ddBtn = view.findViewById(R.id.dmy_btn);
            RadioButton mmBtn = view.findViewById(R.id.mdy_btn);
            RadioButton yyBtn = view.findViewById(R.id.ymd_btn);
            // dd/MM/yyyy is the default; a stored format matching none of the three strings leaves
            // every button unchecked.
            String dateFormat = (String) Prefs.getInstance(this).get("dd/MM/yyyy", "date_format");
            if(dateFormat.equals("dd/MM/yyyy")){
                ddBtn.setChecked(true);
            }else if(dateFormat.equals("MM/dd/yyyy")){
                mmBtn.setChecked(true);
            }else if(dateFormat.equals("yyyy/MM/dd")){
                yyBtn.setChecked(true);
            }
            DialogBuilder builder = new DialogBuilder(this);
            DialogParams p = builder.params;
            p.title = p.context.getText(R.string.date_format);
            p.view = view;
            p.neutralButtonText = p.context.getText(R.string.dialog_ok);
            AppDialog dialog =builder.create();
            dialog.show();
            // Type 0 marks the date-format dialog for the shared radio listener.
            radioGroup.setOnCheckedChangeListener(new DialogRadioListener(this, dialog, 0));
        }else if(position == 8){
            // Shares a plain-text store link built from this package name, through a chooser with
            // no title.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName() );
            sendIntent.setType("text/plain");
            Intent shareIntent = Intent.createChooser(sendIntent, null);
            startActivity(shareIntent);
        }else if(position == 9){
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://www.app-maker.example/privacy_policy.html"));
            startActivity(intent);
        }else{
            // Position 7 and any unlisted position reach this branch and do nothing; only 10 and
            // 11 open links, and ActivityNotFoundException is ignored when no app can view them.
            try {
                if (position == 10) {
                    Uri uri = Uri.parse("http://play.google.com/store/apps/developer?id=Sample Developer");
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } else if (position == 11) {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
            }catch (ActivityNotFoundException e) { }
        }
    }

    /**
     * Non-pro calls after the first leave everything unchanged, because adsInitialized stays true.
     */
    public final void refreshProState() {
        // A stored pro_version of 0 means the pro version is owned, so no ads are loaded
        if((Integer) Prefs.getInstance(this).get(-1, "pro_version") == 0) {
            // Pro: the banner is hidden, the list is redrawn, and both ad references are dropped,
            // so later option taps open features directly.
            buyLayout.setVisibility(View.GONE);
            // Refresh the settings list
            settingsAdapter.notifyDataSetChanged();
            rewardedAd = null;
            interstitialAd = null;
        }else if(!adsInitialized){
            // The flag is set before the loads start, so a repeat call while loading does not
            // start them twice.
            adsInitialized = true;
            loadRewardedAd();
            loadInterstitialAd();
            buyLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void loadInterstitialAd(){
        // The loaded ad is not stored here; it reaches this activity through SettingAdCallback.
        String unitAdId = getResources().getString(R.string.setting_ad_id);
        InterstitialAd.load(this, unitAdId, new AdRequestHolder(new AdRequestHolder.Builder()), new SettingAdCallback(this));
    }

    public final void loadRewardedAd(){
        // Uses the calibration ad unit; the result arrives through AdLoadCallback with type 1, not
        // through a return value.
        String unitAdId = getResources().getString(R.string.calibration_ad_id);
        InterstitialAd.load(this, unitAdId, new AdRequestHolder(new AdRequestHolder.Builder()), new AdLoadCallback(this, 1));
    }

    public final void showThemeColorDialog() {
        ColorAdapter adapter = new ColorAdapter();
        adapter.context = this;
        // Colors come from ThemeColors, and with no stored theme_color the entry at index 1 is
        // preselected.
        ArrayList colors = adapter.colors = ThemeColors.getColors();
        adapter.selectedColor = (String) Prefs.getInstance(this).get(colors.get(1), "theme_color");
        adapter.setting = this;
        View view = LayoutInflater.from(this).inflate(R.layout.color_grid_layout, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        // Uses columnCount from onCreate, so landscape can use a different number of columns.
        recyclerView.setLayoutManager(new GridLayoutManager(columnCount));
        recyclerView.setAdapter(adapter);
        DialogBuilder builder = new DialogBuilder(this);
        DialogParams p = builder.params;
        p.view = view;
        p.title = p.context.getText(R.string.theme_color);
        p.neutralButtonText = p.context.getText(R.string.dialog_ok);
        AppDialog dialog = builder.create();
        dialog.show();
        // Kept so onColorSelected can dismiss this dialog when a color is picked.
        themeDialog = dialog;
    }

    public final void onColorSelected(int position) {
        // position indexes the same ThemeColors list the grid shows, so it must stay in range of
        // that list.
        Prefs.getInstance(this).set(ThemeColors.getColors().get(position), "theme_color");
        if(themeDialog != null)
            themeDialog.dismiss();
        ((AppEngine) getApplicationContext()).loadSettings();
        settingsAdapter.notifyDataSetChanged();

        // Retints the banner with the same SRC_IN logic as onCreate, using the picked color;
        // invalidate forces the redraw.
        String backgroundColor = (String) ThemeColors.getColors().get(position);
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            buyLayout.getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor(backgroundColor), BlendMode.SRC_IN));
        }else{
            buyLayout.getBackground().setColorFilter(Color.parseColor(backgroundColor), PorterDuff.Mode.SRC_IN);
        }
        buyLayout.invalidate();
    }

    @Override
    public final void onBackPressed() {
        // RESULT_OK is set before super.onBackPressed, which finishes the activity.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public final void onError() {
        refreshProState();
    }

    @Override
    public final void onRefresh() {
        refreshProState();
    }

    @Override
    public final void onPurchaseUpdated() {
        refreshProState();
    }

    @Override
    public final void onPriceLoaded() {
        // The price callback posts its work with runOnUiThread, because views may only be touched
        // on the UI thread.
        runOnUiThread(new RefreshRunnable(6, this));
    }
}
