// Stand-in for Play services' network watcher: p = the current capabilities (under the v5 class lock).
package com.google.android.gms.internal.ads;

import android.net.NetworkCapabilities;

public class v5 {
    public NetworkCapabilities p;
}
