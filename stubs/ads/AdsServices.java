// Stand-in for the ads SDK's service registry: holds the web view factory.
package ads;

import com.google.android.gms.internal.ads.ta;

public final class AdsServices {
    public static final AdsServices instance = new AdsServices();
    public final ta webViewFactory = new ta();
}
