// Stand-in for Play services' page-loaded listener: completes the result with its web view.
package com.google.android.gms.internal.ads;

public class PageLoadedListener implements Runnable {
    private final WebViewLoadResult result;

    public PageLoadedListener(WebViewLoadResult result, int kind) {
        this.result = result;
    }

    @Override
    public void run() {
        result.set(result.webView);
    }
}
