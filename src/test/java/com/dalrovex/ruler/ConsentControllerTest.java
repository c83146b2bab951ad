/*
 * Robolectric tests for ConsentController's handling of consent form actions: a load callback and
 * a dismiss listener that each fire once, the mapping of statuses into the consent_status pref,
 * browser links, URL dispatch through the main handler and the device info posted to the server.
 * The controller is built with inline executors and a fake web handler that records every action
 * passed to it, so effects show without waiting.
 */
package com.dalrovex.ruler;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import app.billing.Prefs;
import app.consent.ActionDispatcher;
import app.consent.AppModule;
import app.consent.BackgroundExecutor;
import app.consent.ConsentController;
import app.consent.ConsentForm;
import app.consent.ConsentRequest;
import app.consent.FormLifecycleCallbacks;
import app.consent.HostActivity;
import core.WebActionHandler;
import device.DeviceInfo;

@RunWith(RobolectricTestRunner.class)
public class ConsentControllerTest {
    HostActivity host;
    ConsentForm form;
    ConsentController controller;
    List<Object> seen = new ArrayList<>();

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(HostActivity.class).setup().get();
        form = new ConsentForm(Prefs.getInstance(host));
        // Records each forwarded action as its name followed by its JSON args and reports it
        // handled; its executor runs tasks on the calling thread.
        WebActionHandler web = new WebActionHandler() {
            public boolean handleAction(String action, JSONObject args) {
                seen.add(action + args);
                return true;
            }

            public Executor getExecutor() {
                return Runnable::run;
            }
        };
        controller = new ConsentController(null, host, new Handler(Looper.getMainLooper()), new BackgroundExecutor(),
                new ActionDispatcher(Runnable::run), web, form, null);
    }

    /**
     * Sends one action with a single-key JSON object and returns whether the controller handled
     * it.
     */
    boolean act(String action, String key, String value) throws Exception {
        return controller.handleAction(action, new JSONObject().put(key, value));
    }

    @Test
    public void loadCompleteReachesTheCallbackOnce() throws Exception {
        // The second load_complete is still handled but reaches nothing, since the first one used
        // up the pending callback.
        form.pendingLoadCallback.set(seen::add);
        assertTrue(act("load_complete", "a", "b"));
        assertTrue(act("load_complete", "a", "b"));
        assertEquals(List.of(form), seen);
    }

    @Test
    public void dismissTearsDownAndStoresStatus() throws Exception {
        String[] statuses = {"personalized", "non_personalized", "CONSENT_SIGNAL_PERSONALIZED_ADS",
                "CONSENT_SIGNAL_NON_PERSONALIZED_ADS", "CONSENT_SIGNAL_SUFFICIENT", "CONSENT_SIGNAL_NOT_REQUIRED", "bogus"};
        // Expected pref per status: the personalized, non-personalized and sufficient signals
        // store 3, not-required stores 1, and an unknown status leaves the 9 written before each
        // round.
        int[] stored = {3, 3, 3, 3, 3, 1, 9};
        for (int i = 0; i < statuses.length; i++) {
            form.store.preferences.edit().putInt("consent_status", 9).commit();
            Dialog dialog = new Dialog(host);
            dialog.show();
            form.dialog = dialog;
            form.host.target = host;
            // Real lifecycle callbacks give dismiss something to unregister; each round then
            // checks that the dialog, host target and callbacks are cleared and that the listener
            // fired once.
            FormLifecycleCallbacks callbacks = new FormLifecycleCallbacks(new AppModule(host.getApplication()));
            host.getApplication().registerActivityLifecycleCallbacks(callbacks);
            form.lifecycleCallbacks.set(callbacks);
            form.pendingDismissListener.set(seen::add);
            assertTrue(act("dismiss", "status", statuses[i]));
            assertFalse(dialog.isShowing());
            assertNull(form.dialog);
            assertNull(form.host.target);
            assertNull(form.lifecycleCallbacks.get());
            assertEquals(i + 1, seen.size());
            assertEquals(statuses[i], stored[i], form.store.preferences.getInt("consent_status", 0));
        }
        // With everything torn down and no pending listener, dismiss is still handled but stores
        // nothing and notifies nobody.
        assertTrue(act("dismiss", "status", "personalized"));
        assertEquals(9, form.store.preferences.getInt("consent_status", 0));
        assertEquals(statuses.length, seen.size());
    }

    @Test
    public void browserAssetsAndUnknownActions() throws Exception {
        assertTrue(act("browser", "url", "https://example.com/privacy"));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://example.com/privacy"), intent.getData());
        // checkActivities(true) makes starting an intent that no activity resolves throw; the
        // "nowhere" link is still reported handled and starts nothing, so the failure is caught.
        shadowOf(host.getApplication()).checkActivities(true);
        assertTrue(act("browser", "url", "nowhere"));
        assertNull(shadowOf(host).getNextStartedActivity());
        // configure_app_assets is handled, while resize is not one of the controller's own
        // actions, so handleAction returns false.
        assertTrue(act("configure_app_assets", "a", "b"));
        assertFalse(act("resize", "a", "b"));
    }

    @Test
    public void consentUrlIsDispatchedOnTheHandler() {
        form.pendingLoadCallback.set(seen::add);
        // handleConsentUrl only posts to the handler, so nothing happens until the main looper
        // runs; an action it doesn't handle itself, such as resize, reaches the web handler with
        // its args decoded from the query.
        controller.handleConsentUrl("consent://form?action=load_complete");
        assertTrue(seen.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(form), seen);
        controller.handleConsentUrl("consent://form?action=resize&args=" + Uri.encode("{\"h\":1}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("resize{\"h\":1}", seen.get(1));
        // A controller built from nulls throws NullPointerException from getExecutor.
        assertThrows(NullPointerException.class, new ConsentController(null, null, null, null, null, null, null, null)::getExecutor);
    }

    /**
     * Body of the last request sent through the fake connection.
     */
    static ByteArrayOutputStream posted;

    @Test
    public void deviceInfoSendsItsOsTypeByName() throws Exception {
        // The consent server is not reachable here: https connections answer from this test.
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            // Each https URL opens a connection that keeps the posted body in posted and answers
            // 200; returning null for other protocols keeps their default handlers. URL accepts
            // one factory per JVM, and a second setURLStreamHandlerFactory call throws Error.
            protected URLConnection openConnection(URL url) {
                return new HttpURLConnection(url) {
                    public OutputStream getOutputStream() {
                        return posted = new ByteArrayOutputStream();
                    }

                    public int getResponseCode() {
                        return 200;
                    }

                    public InputStream getInputStream() {
                        // The canned body puts one line before the JSON object; the a = b read
                        // below shows that fetchConsentResponse skips it.
                        return new ByteArrayInputStream(")]}'\n{\"a\":\"b\"}".getBytes());
                    }

                    public void connect() {
                    }

                    public void disconnect() {
                    }

                    public boolean usingProxy() {
                        return false;
                    }
                };
            }
        });
        controller = new ConsentController(host.getApplication(), null, null, null, null, null, null, null);
        ConsentRequest request = new ConsentRequest();
        request.deviceInfo = new DeviceInfo();
        // osType 1 sends no os_type at all, 2 sends UNKNOWN and 3 sends ANDROID, each by name
        // rather than by number.
        String[] sent = {null, "UNKNOWN", "ANDROID"};
        for (int osType = 1; osType <= 3; osType++) {
            request.deviceInfo.osType = osType;
            assertEquals("b", controller.fetchConsentResponse(request).values.get("a"));
            assertEquals(sent[osType - 1], new JSONObject(posted.toString("UTF-8")).getJSONObject("device_info").opt("os_type"));
        }
    }
}
