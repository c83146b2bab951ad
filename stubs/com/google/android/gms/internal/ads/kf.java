// Stand-in for Play services' ad web view: loadUrl records the url and reports the page loaded.
package com.google.android.gms.internal.ads;

public class kf {
    public final Client client = new Client();
    public String url;

    public Client N() {
        return client;
    }

    public void loadUrl(String url) {
        this.url = url;
        if (client.u != null) {
            client.u.run();
        }
    }

    /** The web view's client; u is told when a page has loaded. */
    public static final class Client {
        public Runnable u;
    }
}
