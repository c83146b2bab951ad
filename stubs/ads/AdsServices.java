// Stand-in for the ads SDK's service registry: holds the web view factory.
package ads;

import com.google.android.gms.internal.ads.WebViewFactory;

public final class AdsServices {
    public static final AdsServices instance = new AdsServices();
    public final WebViewFactory webViewFactory = new WebViewFactory();
}
