// Stand-in for Play services' web view loader interface.
package com.google.android.gms.internal.ads;

import future.PendingResult;

public interface WebViewLoader {
    PendingResult loadWebView() throws WebViewCreationException;
}
