/*
 * Collects several unrelated roles in one class: it handles consent web-page actions, sends the
 * consent HTTP request, builds a signal map, loads an ad web view, and formats and draws a ruler's
 * measured sizes. Which role an instance can play depends on the constructor used, because each
 * fills the same generic Object fields with different types. Each method casts those fields to the
 * type it needs, so calling a method on an instance built for another role fails with a
 * ClassCastException or a NullPointerException. In the consent path, handleConsentUrl reads an
 * action from a URL and passes it to an executor, which calls back into handleAction; handleAction
 * then updates the ConsentForm held in consentState. The ruler methods share the ranges and flag
 * lists in the public fields, which swapEnds mutates and formatSize and drawSize read.
 */
package app.consent;

import android.app.Application;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.JsonReader;
import android.util.JsonWriter;
import android.util.Log;
import android.webkit.WebSettings;

import androidx.work.impl.WorkDatabase;

import com.google.android.gms.internal.ads.AdWebView;
import com.google.android.gms.internal.ads.AttestationSignals;
import com.google.android.gms.internal.ads.DefaultAttestation;
import com.google.android.gms.internal.ads.Fl;
import com.google.android.gms.internal.ads.NetworkWatcher;
import com.google.android.gms.internal.ads.PageLoadedListener;
import com.google.android.gms.internal.ads.ScreenInfo;
import com.google.android.gms.internal.ads.SignalCounters;
import com.google.android.gms.internal.ads.UpSignal;
import com.google.android.gms.internal.ads.V6;
import com.google.android.gms.internal.ads.VersionInfo;
import com.google.android.gms.internal.ads.ViewTiming;
import com.google.android.gms.internal.ads.WebViewCreationException;
import com.google.android.gms.internal.ads.WebViewFactory;
import com.google.android.gms.internal.ads.WebViewLoadResult;
import com.google.android.gms.internal.ads.WebViewLoader;
import com.google.android.gms.internal.ads.kr;
import com.google.android.gms.internal.ads.pn;
import com.google.android.gms.internal.ads.q5;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Scanner;
import java.util.Set;
import java.util.concurrent.Executor;

import ads.AdsServices;
import app.measure.FloatRange;
import config.SdkConfig;
import core.AttestationHolder;
import core.ComponentProvider;
import core.ForegroundController;
import core.WebActionHandler;
import core.WebViewSpec;
import device.DeviceInfo;
import exec.HandlerExecutor;
import future.PendingResult;
import inject.IndexedFactory;
import kotlin.jvm.internal.Intrinsics;
import layout.Dimensions;
import listener.DismissListener;
import loader.ConsentLoader;
import optional.Maybe;
import runnables.ActionTask;
import support.Triple;
import tasks.TaskScheduler;
import util.ConstantProvider;
import theme.AppTheme;
import work.WorkConfiguration;

import org.json.JSONObject;

import com.dalrovex.ruler.R;

/**
 * The eight fields from delegate to consentState hold different types per role: an Application,
 * providers, a Handler, an Executor, a ConsentForm and so on. A reader must know which constructor
 * built the instance before casting any of them.
 */
public final class ConsentController implements ConsentActionHandler, WebViewLoader {
    /**
     * Set only by getInstance; the other constructors never assign it, so instances they build are
     * not returned by getInstance.
     */
    public static ConsentController instance;

    public Object delegate;
    public Object consentConfig;
    public Object handler;
    public Object executor;
    public Object actionDispatcher;
    public Object consentStore;
    public Object webViewConfig;
    public Object consentState;
    // The ruler's state when MainView uses this class: its context, X and Y ranges, the per-pointer
    // flags for which edges move, last positions and ids.
    public Object context, pointX, pointY, moveStartX, moveStartY, lastXs, lastYs, pointerIds;

    /**
     * Locks on the class, so concurrent first calls build only one instance. Only the first
     * caller's context is used; later calls return the same instance and ignore their argument.
     * The cast fails with a ClassCastException if getApplicationContext does not return an
     * Application.
     */
    public static ConsentController getInstance(Context context) {
        synchronized (ConsentController.class) {
            if (instance == null) {
                Application appContext = (Application) context.getApplicationContext();
                instance = new ConsentController(appContext);
            }
            return instance;
        }
    }

    /**
     * Wires a chain of providers in which later ones take earlier ones as inputs: appModule wraps
     * the application, appProvider wraps appModule, and consentState ends up combining
     * appProvider, the ConsentLoader and the dispatcher provider. delegate points back to this
     * instance.
     */
    public ConsentController(Application application) {
        this.delegate = this;
        AppModule appModule = new AppModule(application);
        this.consentConfig = appModule;
        CachedProvider appProvider = CachedProvider.of(new AppProvider(appModule, 0));
        this.handler = appProvider;
        CachedProvider defaultProvider = CachedProvider.of(DefaultProvider.INSTANCE);
        this.executor = defaultProvider;
        // The component provider receives this controller before actionDispatcher, consentStore,
        // webViewConfig and consentState are assigned, so those fields are still null if it reads
        // them during construction.
        ComponentProvider componentProvider = new ComponentProvider(11, this);
        CachedProvider dispatcherProvider = CachedProvider.of(new IndexedFactory(7, componentProvider));
        this.actionDispatcher = dispatcherProvider;
        IndexedProvider moduleProvider = new IndexedProvider(appModule, appProvider, 1);
        CachedProvider storeProvider = CachedProvider.of(new ConstantProvider(13));
        this.consentStore = storeProvider;
        CachedProvider factoryProvider = CachedProvider.of(new IndexedFactory(6, appModule));
        CachedProvider indexedProvider = CachedProvider.of(new IndexedProvider(appModule, factoryProvider, 0));
        Triple webViewTriple = new Triple(appModule, appProvider, indexedProvider, 10);
        this.webViewConfig = webViewTriple;
        Triple storeTriple = new Triple(storeProvider, webViewTriple, appProvider, 9);
        // The loader receives the two Triples and the providers built above, so they must all
        // exist first; this is why the loader is built last, just before consentState.
        ConsentLoader consentLoader = new ConsentLoader(appModule, defaultProvider, appProvider, dispatcherProvider, moduleProvider, storeTriple, storeProvider);
        this.consentState = CachedProvider.of(new Triple(appProvider, consentLoader, dispatcherProvider, 12));
    }

    /**
     * Takes the work-related collaborators and keeps the application context, not the passed
     * context, in consentState. checkNotNullParameter throws at once for a null context, before
     * any field is set.
     */
    public ConsentController(Context context, WorkConfiguration configuration, ScreenInfo screenInfo, TaskScheduler taskScheduler, WorkDatabase workDatabase, ForegroundController foregroundController, ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.delegate = configuration;
        this.consentConfig = screenInfo;
        this.handler = taskScheduler;
        this.executor = workDatabase;
        this.actionDispatcher = foregroundController;
        this.consentStore = arrayList;
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        this.consentState = applicationContext;
        this.webViewConfig = new Triple(3);
    }

    /**
     * Assigns each argument to the field of the same name and converts nothing. Note that
     * consentState comes before webViewConfig in the parameter list.
     */
    public ConsentController(Object delegate, Object consentConfig, Object handler, Object executor, Object actionDispatcher, Object consentStore, Object consentState, Object webViewConfig) {
        this.delegate = delegate;
        this.consentConfig = consentConfig;
        this.handler = handler;
        this.executor = executor;
        this.actionDispatcher = actionDispatcher;
        this.consentStore = consentStore;
        this.consentState = consentState;
        this.webViewConfig = webViewConfig;
    }

    /**
     * Returns false only for an unknown action; every known action returns true, even when opening
     * a URL fails or no listener is waiting. It needs consentState to be a ConsentForm,
     * consentConfig a HostActivity and executor a BackgroundExecutor.
     */
    @Override
    public boolean handleAction(String action, JSONObject args) {
        int actionCode;
        switch (action) {
            case "load_complete":
                actionCode = 0;
                break;
            case "configure_app_assets":
                actionCode = 3;
                break;
            case "browser":
                actionCode = 2;
                break;
            case "dismiss":
                actionCode = 1;
                break;
            default:
                actionCode = -1;
                break;
        }
        ConsentForm form = (ConsentForm) this.consentState;
        if (actionCode == 0) {
            // getAndSet(null) takes the callback out of the form, so a repeated load_complete
            // never calls it twice; a second message finds null and just returns true.
            FormLoadCallback loadCallback = form.pendingLoadCallback.getAndSet(null);
            if (loadCallback != null) {
                loadCallback.onFormLoaded(form);
                return true;
            }
            return true;
        }
        if (actionCode != 1) {
            if (actionCode == 2) {
                String url = args.optString("url");
                if (TextUtils.isEmpty(url)) {
                    Log.d("UserMessagingPlatform", "Action[browser]: empty url.");
                }
                // Builds a view intent from the url and starts it through the host held in
                // consentConfig.
                Uri uri = Uri.parse(url);
                if (uri.getScheme() == null) {
                    Log.d("UserMessagingPlatform", "Action[browser]: empty scheme: " + url);
                }
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    ((HostActivity) this.consentConfig).startActivity(intent);
                    return true;
                } catch (ActivityNotFoundException e) {
                    Log.d("UserMessagingPlatform", "Action[browser]: can not open url: " + url, e);
                    return true;
                }
            }
            if (actionCode != 3) {
                return false;
            }
            // configure_app_assets hands a ConsentTask built with mode 1 to the background
            // executor and returns at once, without waiting for the task.
            ConsentTask task = new ConsentTask(this, 1);
            BackgroundExecutor backgroundExecutor = (BackgroundExecutor) this.executor;
            backgroundExecutor.execute(task);
            return true;
        }
        // This dismiss path maps the status string to a code from 0 to 5; a missing or unknown
        // string keeps -1.
        int statusSignal = -1;
        switch (args.optString("status")) {
            case "CONSENT_SIGNAL_NON_PERSONALIZED_ADS":
                statusSignal = 3;
                break;
            case "personalized":
                statusSignal = 0;
                break;
            case "CONSENT_SIGNAL_SUFFICIENT":
                statusSignal = 4;
                break;
            case "CONSENT_SIGNAL_PERSONALIZED_ADS":
                statusSignal = 1;
                break;
            case "non_personalized":
                statusSignal = 2;
                break;
            case "CONSENT_SIGNAL_NOT_REQUIRED":
                statusSignal = 5;
                break;
            default:
                break;
        }
        // Known consent signals store status 3, "not required" stores 1, anything else is an error.
        int consentStatus = 3;
        ConsentError error = null;
        // Worked cases: "personalized" maps to 0 and keeps status 3 with no error;
        // "CONSENT_SIGNAL_NOT_REQUIRED" maps to 5 and sets status 1; an empty status stays -1 and
        // creates a ConsentError with code 1.
        if (statusSignal != 0 && statusSignal != 1 && statusSignal != 2 && statusSignal != 3 && statusSignal != 4) {
            if (statusSignal != 5) {
                error = new ConsentError("We are getting something wrong with the webview.", 1);
            } else {
                consentStatus = 1;
            }
        }
        // The teardown runs before the listener check, so the dialog is closed, the host target
        // cleared and the lifecycle callbacks unregistered even when nobody waits for the result.
        Dialog dialog = form.dialog;
        if (dialog != null) {
            dialog.dismiss();
            form.dialog = null;
        }
        form.host.target = null;
        // getAndSet(null) ensures the callbacks are unregistered from the application at most
        // once, even if dismiss arrives twice.
        FormLifecycleCallbacks callbacks = form.lifecycleCallbacks.getAndSet(null);
        if (callbacks != null) {
            callbacks.appModule.application.unregisterActivityLifecycleCallbacks(callbacks);
        }
        DismissListener listener = form.pendingDismissListener.getAndSet(null);
        // With no pending listener the method returns here, so the consent status is not written
        // to preferences at all in that case.
        if (listener == null) {
            return true;
        }
        ConsentError.FormError formError = null;
        if (error != null) {
            // The error is converted to the form error type that the listener expects; it stays
            // null on success.
            formError = error.toFormError();
        } else {
            // commit() writes synchronously, so the status is stored before refresh() is called.
            // On an error the stored status is left as it was, and the listener gets the error.
            form.store.preferences.edit().putInt("consent_status", consentStatus).commit();
        }
        listener.refresh(formError);
        return true;
    }

    /**
     * Unit 1 gives centimetres and any other unit inches. primary chooses the X range, otherwise
     * the Y range. Example cm: calibrateMm 50 gives 5.0 px per 0.1 mm, length 300 gives 60, and
     * 60/100 is "0.60". Example inch: calibrateInch 2 gives 16/100 = 0.16, length 32 gives 200,
     * shown as "2.00". A zero calibration divides by float zero and yields infinity or NaN, not an
     * exception.
     */
    public String formatSize(boolean primary) {
        AppTheme settings = AppTheme.instance;
        int mode = settings.unit;
        // Uses the Context kept in the ruler field context, so this needs the ruler fields to be
        // set, not the consent ones.
        Context context = (Context) this.context;
        if (mode == 1) {
            if (primary) {
                float rate = settings.calibrateMm / 10.0f;
                float size = ((FloatRange) this.pointX).length() / rate;
                return new DecimalFormat("0.00").format(size / 100.0f) + " " + context.getString(R.string.price_per_1000_clicks);
            }
            float rate = settings.calibrateMm / 10.0f;
            float size = ((FloatRange) this.pointY).length() / rate;
            return new DecimalFormat("0.00").format(size / 100.0f) + " " + context.getString(R.string.price_per_1000_clicks);
        }
        if (primary) {
            float rate = settings.calibrateInch * 8.0f;
            float size = ((FloatRange) this.pointX).length() / (rate / 100.0f);
            return new DecimalFormat("0.00").format(size / 100.0f) + " " + context.getString(R.string.price_per_1000_impressions);
        }
        float rate = settings.calibrateInch * 8.0f;
        float size = ((FloatRange) this.pointY).length() / (rate / 100.0f);
        return new DecimalFormat("0.00").format(size / 100.0f) + " " + context.getString(R.string.price_per_1000_impressions);
    }

    /**
     * Draws the first size text to the right of the X range, and in mode 3 also draws a second
     * size. Example: width 1080, scale 2 and banner integer 50 give bannerHeight 100, margin 16,
     * right 980 and maxRight 964. A text 200 wide after end 800 would start at x 816 and reach
     * 1016, past 964, so x becomes 980 - 200 - 16 = 764.
     */
    public void drawSize(Canvas canvas, Paint paint) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        AppTheme settings = AppTheme.instance;
        float scale = settings.scale;
        float margin = 8.0f * scale;
        // The banner strip height is read from an integer resource and scaled like the other
        // sizes, so the text stays left of it on every density.
        float bannerHeight = ((Context) this.context).getResources().getInteger(R.integer.banner_height) * scale;
        String sizeText = formatSize(true);
        // Text size is 50 units times the scale, and it is set before getTextBounds so that the
        // measured rect matches the drawn text.
        paint.setTextSize(scale * 50.0f);
        Rect rect = new Rect();
        paint.getTextBounds(sizeText, 0, sizeText.length(), rect);
        float x = ((FloatRange) this.pointX).end + margin;
        float right = width - bannerHeight;
        float maxRight = right - margin;
        if (rect.width() + x > maxRight) {
            x = right - rect.width() - margin;
        }
        // Both halves use integer division before the sum. For example, height 1921 and a text 41
        // high give 960 + 20 = 980 as the baseline, which roughly centres the text on the canvas.
        float y = (height / 2) + (rect.height() / 2);
        // Mode 3 centres the first size vertically on the Y range.
        if (settings.mode == 3) {
            FloatRange span = (FloatRange) this.pointY;
            y = ((span.start + span.end) / 2.0f) + (rect.height() / 2.0f);
        }
        canvas.drawText(sizeText, x, y, paint);
        // In mode 3 the height is drawn below the Y range and clamped to margin above the bottom.
        // It is centred horizontally on the X range and clamped between margin and maxRight.
        if (settings.mode == 3) {
            String secondText = formatSize(false);
            paint.getTextBounds(secondText, 0, secondText.length(), rect);
            float secondY = ((FloatRange) this.pointY).end + rect.height() + margin;
            float maxY = height - margin;
            if (secondY > maxY) {
                secondY = maxY;
            }
            FloatRange span = (FloatRange) this.pointX;
            // Example: an X range from 100 to 500 and a text 120 wide give secondX 300 - 60 = 240,
            // which lies inside both bounds and is kept.
            float secondX = ((span.start + span.end) / 2.0f) - (rect.width() / 2.0f);
            if (rect.width() + secondX > maxRight) {
                secondX = right - rect.width() - margin;
            } else if (secondX < margin) {
                secondX = margin;
            }
            canvas.drawText(secondText, secondX, secondY, paint);
        }
    }

    /**
     * Flips the first per-pointer move flag, and the second one when the list holds two. For
     * example, [true, false] becomes [false, true]. The range then gets x as its start and y as
     * its end. The list must hold at least one entry, or get(0) throws.
     */
    public void swapEnds(float y, float x, boolean primary) {
        if (primary) {
            ArrayList arrayList = (ArrayList) this.moveStartX;
            arrayList.set(0, !((Boolean) arrayList.get(0)).booleanValue());
            if (arrayList.size() == 2) {
                arrayList.set(1, !((Boolean) arrayList.get(1)).booleanValue());
            }
            FloatRange span = (FloatRange) this.pointX;
            span.start = x;
            span.end = y;
            return;
        }
        ArrayList arrayList2 = (ArrayList) this.moveStartY;
        arrayList2.set(0, !((Boolean) arrayList2.get(0)).booleanValue());
        if (arrayList2.size() == 2) {
            arrayList2.set(1, !((Boolean) arrayList2.get(1)).booleanValue());
        }
        FloatRange span2 = (FloatRange) this.pointY;
        span2.start = x;
        span2.end = y;
    }

    /**
     * Sends the request as a JSON POST and parses the JSON reply. Each nullable request field is
     * left out of the body when it is null. storedInfos, screenInfo.insets and debugParams are
     * read with isEmpty and must be non-null. The connect timeout is 10 seconds and the read
     * timeout 30 seconds.
     */
    public ConsentResponse fetchConsentResponse(ConsentRequest request) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("https://fundingchoicesmessages.google.com/a/consent").openConnection();
            // The User-Agent comes from the platform's default web view agent for the Application
            // kept in delegate, so this role needs delegate to be an Application.
            connection.setRequestProperty("User-Agent", WebSettings.getDefaultUserAgent((Application) this.delegate));
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            // Opening the output stream starts the request, so all request properties must be set
            // above this line.
            Writer writer = new OutputStreamWriter(connection.getOutputStream(), "UTF-8");
            try {
                JsonWriter jsonWriter = new JsonWriter(writer);
                try {
                    jsonWriter.beginObject();
                    String appId = request.appId;
                    if (appId != null) {
                        jsonWriter.name("admob_app_id");
                        jsonWriter.value(appId);
                    }
                    DeviceInfo deviceInfo = request.deviceInfo;
                    if (deviceInfo != null) {
                        jsonWriter.name("device_info");
                        jsonWriter.beginObject();
                        int osType = deviceInfo.osType;
                        // An osType of 1 leaves out the os_type key entirely. For example, a
                        // stored 3 is decremented to 2 and written as ANDROID.
                        if (osType != 1) {
                            jsonWriter.name("os_type");
                            // osType is stored one above the position of its label: after the
                            // decrement, 1 is UNKNOWN and 2 is ANDROID.
                            if (--osType != 1) {
                                if (osType == 2) {
                                    jsonWriter.value("ANDROID");
                                }
                            } else {
                                jsonWriter.value("UNKNOWN");
                            }
                        }
                        String model = deviceInfo.model;
                        if (model != null) {
                            jsonWriter.name("model");
                            jsonWriter.value(model);
                        }
                        Integer apiLevel = deviceInfo.apiLevel;
                        if (apiLevel != null) {
                            jsonWriter.name("android_api_level");
                            jsonWriter.value(apiLevel);
                        }
                        jsonWriter.endObject();
                    }
                    String languageCode = request.languageCode;
                    if (languageCode != null) {
                        jsonWriter.name("language_code");
                        jsonWriter.value(languageCode);
                    }
                    Boolean underAgeOfConsent = request.underAgeOfConsent;
                    if (underAgeOfConsent != null) {
                        jsonWriter.name("tag_for_under_age_of_consent");
                        jsonWriter.value(underAgeOfConsent.booleanValue());
                    }
                    Map storedInfos = request.storedInfos;
                    if (!storedInfos.isEmpty()) {
                        jsonWriter.name("stored_infos_map");
                        jsonWriter.beginObject();
                        for (Map.Entry entry : (Set<Map.Entry>) storedInfos.entrySet()) {
                            jsonWriter.name((String) entry.getKey());
                            jsonWriter.value((String) entry.getValue());
                        }
                        jsonWriter.endObject();
                    }
                    ScreenInfo screenInfo = request.screenInfo;
                    if (screenInfo != null) {
                        jsonWriter.name("screen_info");
                        jsonWriter.beginObject();
                        Integer screenWidth = screenInfo.width;
                        if (screenWidth != null) {
                            jsonWriter.name("width");
                            jsonWriter.value(screenWidth);
                        }
                        Integer screenHeight = screenInfo.height;
                        if (screenHeight != null) {
                            jsonWriter.name("height");
                            jsonWriter.value(screenHeight);
                        }
                        Double density = screenInfo.density;
                        if (density != null) {
                            jsonWriter.name("density");
                            jsonWriter.value(density);
                        }
                        List insets = screenInfo.insets;
                        if (!insets.isEmpty()) {
                            jsonWriter.name("screen_insets");
                            jsonWriter.beginArray();
                            Iterator it = insets.iterator();
                            while (it.hasNext()) {
                                ScreenInset inset = (ScreenInset) it.next();
                                jsonWriter.beginObject();
                                Integer top = inset.top;
                                if (top != null) {
                                    jsonWriter.name("top");
                                    jsonWriter.value(top);
                                }
                                Integer left = inset.left;
                                if (left != null) {
                                    jsonWriter.name("left");
                                    jsonWriter.value(left);
                                }
                                Integer right = inset.right;
                                if (right != null) {
                                    jsonWriter.name("right");
                                    jsonWriter.value(right);
                                }
                                Integer bottom = inset.bottom;
                                if (bottom != null) {
                                    jsonWriter.name("bottom");
                                    jsonWriter.value(bottom);
                                }
                                jsonWriter.endObject();
                            }
                            jsonWriter.endArray();
                        }
                        jsonWriter.endObject();
                    }
                    Triple appInfo = request.appInfo;
                    if (appInfo != null) {
                        jsonWriter.name("app_info");
                        jsonWriter.beginObject();
                        String packageName = (String) appInfo.first;
                        if (packageName != null) {
                            jsonWriter.name("package_name");
                            jsonWriter.value(packageName);
                        }
                        String publisherName = (String) appInfo.second;
                        if (publisherName != null) {
                            jsonWriter.name("publisher_display_name");
                            jsonWriter.value(publisherName);
                        }
                        String version = (String) appInfo.third;
                        if (version != null) {
                            jsonWriter.name("version");
                            jsonWriter.value(version);
                        }
                        jsonWriter.endObject();
                    }
                    // Only the presence of sdkInfo is checked; its content is not read, and a
                    // fixed version string is written in its place.
                    if (request.sdkInfo != null) {
                        jsonWriter.name("sdk_info");
                        jsonWriter.beginObject();
                        jsonWriter.name("version");
                        jsonWriter.value("3.2.0");
                        jsonWriter.endObject();
                    }
                    List debugParams = request.debugParams;
                    if (!debugParams.isEmpty()) {
                        jsonWriter.name("debug_params");
                        jsonWriter.beginArray();
                        Iterator it2 = debugParams.iterator();
                        while (it2.hasNext()) {
                            // Each debug parameter is written as the label chosen by its enum
                            // ordinal; an ordinal above 6 matches no case and writes nothing.
                            switch (((DebugParam) it2.next()).ordinal()) {
                                case 0:
                                    jsonWriter.value("DEBUG_PARAM_UNKNOWN");
                                    break;
                                case 1:
                                    jsonWriter.value("ALWAYS_SHOW");
                                    break;
                                case 2:
                                    jsonWriter.value("GEO_OVERRIDE_EEA");
                                    break;
                                case 3:
                                    jsonWriter.value("GEO_OVERRIDE_REGULATED_US_STATE");
                                    break;
                                case 4:
                                    jsonWriter.value("GEO_OVERRIDE_OTHER");
                                    break;
                                case 5:
                                    jsonWriter.value("GEO_OVERRIDE_NON_EEA");
                                    break;
                                case 6:
                                    jsonWriter.value("PREVIEWING_DEBUG_MESSAGES");
                                    break;
                            }
                        }
                        jsonWriter.endArray();
                    }
                    jsonWriter.endObject();
                } catch (Throwable error) {
                    try {
                        jsonWriter.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                    throw error;
                }
                jsonWriter.close();
            } catch (Throwable error) {
                try {
                    writer.close();
                } catch (Throwable closeError) {
                    error.addSuppressed(closeError);
                }
                throw error;
            }
            writer.close();
            // getResponseCode is called only after the writer is closed, so the full body has been
            // sent before the status is read.
            int responseCode = connection.getResponseCode();
            if (responseCode != HttpURLConnection.HTTP_OK) {
                // The \A delimiter makes next() return the whole error stream as one token. The
                // IOException thrown here is caught below and wrapped as a ConsentError with code
                // 2.
                String errorBody = new Scanner(connection.getErrorStream()).useDelimiter("\\A").next();
                throw new IOException("Http error code - " + responseCode + ".\n" + errorBody);
            }
            // When the header is present, it carries the response JSON, and the body is kept as
            // raw text instead of being parsed.
            String headerField = connection.getHeaderField("x-ump-using-header");
            if (headerField != null) {
                ConsentResponse response = ConsentResponse.parse(new JsonReader(new StringReader(headerField)));
                // Closing the scanner closes the body stream, which releases the connection.
                try (Scanner scanner = new Scanner(connection.getInputStream())) {
                    response.rawBody = scanner.useDelimiter("\\A").next();
                }
                return response;
            }
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            ConsentResponse response;
            try {
                // Without the header, the first line of the body is read and dropped, and JSON
                // parsing starts on the second line. A prefix line in front of the object is
                // skipped this way.
                bufferedReader.readLine();
                JsonReader jsonReader = new JsonReader(bufferedReader);
                try {
                    response = ConsentResponse.parse(jsonReader);
                } catch (Throwable error) {
                    try {
                        jsonReader.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                    throw error;
                }
                jsonReader.close();
            } catch (Throwable error) {
                try {
                    bufferedReader.close();
                } catch (Throwable closeError) {
                    error.addSuppressed(closeError);
                }
                throw error;
            }
            bufferedReader.close();
            return response;
        } catch (SocketTimeoutException e) {
            throw new ConsentError(4, "The server timed out.", e);
        } catch (IOException e) {
            throw new ConsentError(2, "Error making request.", e);
        }
    }

    /**
     * Builds a map of version, attestation, counter, network and timing values. The "t" entry is a
     * new Throwable, so it records the stack at the moment of the call. The counter, network and
     * timing keys are added only when consentState is non-null; with no counters the map keeps
     * just the first eight keys.
     */
    public HashMap buildSignals() {
        VersionInfo versionInfo = (VersionInfo) this.delegate;
        AttestationHolder holder = (AttestationHolder) this.consentConfig;
        Maybe attestation = (Maybe) holder.attestation;
        AttestationSignals signals = DefaultAttestation.SIGNALS;
        // When no attestation is present, the DefaultAttestation.SIGNALS default supplies the int and
        // att* values.
        if (attestation.isPresent()) {
            signals = (AttestationSignals) attestation.get();
        }
        HashMap map = new HashMap();
        // delegate must be a VersionInfo here; the SDK and platform-services versions come from
        // it.
        map.put("v", versionInfo.sdkVersion);
        map.put("gms", versionInfo.gmsVersion);
        map.put("int", signals.integrity());
        map.put("attts", signals.token().time());
        map.put("att", signals.token().value());
        map.put("attkid", signals.token().keyId());
        // executor must hold an UpSignal in this role; its value goes in under "up".
        map.put("up", ((UpSignal) this.executor).value);
        map.put("t", new Throwable());
        SignalCounters counters = (SignalCounters) this.consentState;
        if (counters != null) {
            map.put("tcq", counters.a);
            map.put("tpq", counters.b);
            map.put("tcv", counters.c);
            map.put("tpv", counters.d);
            map.put("tchv", counters.e);
            map.put("tphv", counters.f);
            map.put("tcc", counters.g);
            map.put("tpc", counters.h);
            NetworkWatcher network = (NetworkWatcher) this.actionDispatcher;
            if (network != null) {
                // The value stays -1 when there are no capabilities or none of the three checked
                // transports. VPN is tested first, so a VPN running over Wi-Fi reports 2, not 1.
                long networkType = -1;
                // Reads of network.capabilities are done under the NetworkWatcher class lock,
                // because the capabilities object can be replaced concurrently.
                synchronized (NetworkWatcher.class) {
                    NetworkCapabilities networkCapabilities = network.capabilities;
                    if (networkCapabilities != null) {
                        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                            networkType = 2;
                        } else if (network.capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                            networkType = 1;
                        } else if (network.capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                            networkType = 0;
                        }
                    }
                }
                map.put("nt", Long.valueOf(networkType));
            }
            ViewTiming timing = (ViewTiming) this.consentStore;
            if (timing != null) {
                // "vs" is the elapsed span end - start only when ended is set, and -1 otherwise.
                map.put("vs", Long.valueOf(timing.ended ? timing.end - timing.start : -1L));
                // The last value is read and then reset to -1, so each call reports a value only
                // once; a second call reports -1 unless something sets it again in between.
                long lastValue = timing.lastValue;
                timing.lastValue = -1L;
                map.put("vf", Long.valueOf(lastValue));
            }
        }
        return map;
    }

    /**
     * Reads the action and args query parameters; a missing parameter gives null. For example, a
     * query of action=dismiss gives the action "dismiss". The handlers are this controller
     * followed by the WebActionHandler in consentStore. The task runs on the dispatcher's executor
     * rather than on the calling thread's stack.
     */
    public void handleConsentUrl(String url) {
        Log.d("UserMessagingPlatform", "Receive consent action: " + url);
        Uri uri = Uri.parse(url);
        String action = uri.getQueryParameter("action");
        String args = uri.getQueryParameter("args");
        ConsentActionHandler[] handlers = {this, (WebActionHandler) this.consentStore};
        ActionDispatcher dispatcher = (ActionDispatcher) this.actionDispatcher;
        ActionTask task = new ActionTask(action, args, handlers, 9);
        Executor executor = dispatcher.executor;
        executor.execute(task);
    }

    @Override
    public Executor getExecutor() {
        Handler handler = (Handler) this.handler;
        Objects.requireNonNull(handler);
        return new HandlerExecutor(2, handler);
    }

    @Override
    public PendingResult loadWebView() throws WebViewCreationException {
        WebViewFactory webViewFactory = AdsServices.instance.webViewFactory;
        Dimensions dimensions = new Dimensions(0, 0, 0);
        V6 v6 = new V6();
        Context context = (Context) this.delegate;
        SdkConfig sdkConfig = (SdkConfig) this.handler;
        WebViewSpec webViewSpec = (WebViewSpec) this.executor;
        AdWebView webView = WebViewFactory.create(
                webViewSpec, dimensions, context,
                (q5) this.consentConfig,
                null, v6, null,
                (Fl) this.consentState,
                (pn) this.actionDispatcher,
                null,
                null,
                (kr) this.consentStore,
                "",
                sdkConfig,
                false, false
        );
        WebViewLoadResult result = new WebViewLoadResult(webView);
        // The listener is set before loadUrl, so a page-finished event that arrives during loading
        // cannot be missed.
        webView.getWebViewClient().pageLoaded = new PageLoadedListener(result, 0);
        webView.loadUrl((String) this.webViewConfig);
        return result;
    }

    /**
     * Leaves every field null; a caller must assign the fields that a method needs before calling
     * it, or that method throws.
     */
    public ConsentController() {
        this.delegate = null;
    }
}
