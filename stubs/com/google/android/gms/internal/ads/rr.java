// Stand-in for Play services' mediation listener adapter: holds the remote listener.
package com.google.android.gms.internal.ads;

import mediation.AdAdapterRef;

public final class rr implements AdAdapterRef {
    public final mb p;

    public rr(mb p) {
        this.p = p;
    }
}
