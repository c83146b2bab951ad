// Stand-in for Play services' web view factory: makes a plain, unattached web view.
package com.google.android.gms.internal.ads;

import android.content.Context;

import config.SdkConfig;
import core.WebViewSpec;
import layout.Dimensions;

public class WebViewFactory {
    public static AdWebView create(WebViewSpec spec, Dimensions size, Context context, q5 a, Object b, V6 c, Object d, Fl e,
            pn f, Object g, Object h, kr i, String j, SdkConfig config, boolean k, boolean l) {
        return new AdWebView();
    }
}
