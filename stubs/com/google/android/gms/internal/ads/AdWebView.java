// Stand-in for Play services' ad web view: loadUrl records the url and reports the page loaded.
package com.google.android.gms.internal.ads;

public class AdWebView {
    public final Client client = new Client();
    public String url;

    public Client getWebViewClient() {
        return client;
    }

    public void loadUrl(String url) {
        this.url = url;
        if (client.pageLoaded != null) {
            client.pageLoaded.run();
        }
    }

    /** The web view's client; pageLoaded is told when a page has loaded. */
    public static final class Client {
        public Runnable pageLoaded;
    }
}
