// Stand-in for Play services' signal counters (a..h).
package com.google.android.gms.internal.ads;

public class SignalCounters {
    public long a;
    public long b;
    public long c;
    public long d;
    public long e;
    public long f;
    public long g;
    public long h;
}
