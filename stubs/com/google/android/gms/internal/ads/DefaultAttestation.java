// Stand-in for Play services' default attestation signals: none.
package com.google.android.gms.internal.ads;

public final class DefaultAttestation {
    public static final AttestationSignals SIGNALS = new AttestationSignals(null, null, null, null);
}
