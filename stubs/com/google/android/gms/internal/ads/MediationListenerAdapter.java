// Stand-in for Play services' mediation listener adapter: holds the remote listener.
package com.google.android.gms.internal.ads;

import mediation.AdAdapterRef;

public final class MediationListenerAdapter implements AdAdapterRef {
    public final RemoteAdListener listener;

    public MediationListenerAdapter(RemoteAdListener listener) {
        this.listener = listener;
    }
}
