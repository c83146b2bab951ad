// Stand-in for Play services' page-loaded listener: completes the result with its web view.
package com.google.android.gms.internal.ads;

public class nf implements Runnable {
    private final R6 result;

    public nf(R6 result, int kind) {
        this.result = result;
    }

    @Override
    public void run() {
        result.set(result.webView);
    }
}
