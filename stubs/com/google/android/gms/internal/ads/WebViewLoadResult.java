// Stand-in for Play services' web view load result: set to the web view once its page has loaded.
package com.google.android.gms.internal.ads;

import future.PendingResult;

public class WebViewLoadResult extends PendingResult {
    public final AdWebView webView;

    public WebViewLoadResult(AdWebView webView) {
        this.webView = webView;
    }
}
