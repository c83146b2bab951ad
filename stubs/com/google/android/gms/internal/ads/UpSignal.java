// Stand-in for Play services' holder of the "up" signal.
package com.google.android.gms.internal.ads;

public class UpSignal {
    public Object value;
}
