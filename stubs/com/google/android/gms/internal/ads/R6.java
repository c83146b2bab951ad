// Stand-in for Play services' web view load result: set to the web view once its page has loaded.
package com.google.android.gms.internal.ads;

import future.PendingResult;

public class R6 extends PendingResult {
    public final kf webView;

    public R6(kf webView) {
        this.webView = webView;
    }
}
