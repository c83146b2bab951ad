// Stand-in for Play services' default attestation signals: none.
package com.google.android.gms.internal.ads;

public final class Gt {
    public static final O4 a = new O4(null, null, null, null);
}
