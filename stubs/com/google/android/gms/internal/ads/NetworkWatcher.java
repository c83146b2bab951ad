// Stand-in for Play services' network watcher: the current capabilities (read under its class lock).
package com.google.android.gms.internal.ads;

import android.net.NetworkCapabilities;

public class NetworkWatcher {
    public NetworkCapabilities capabilities;
}
