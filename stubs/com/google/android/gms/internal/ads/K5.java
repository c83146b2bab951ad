// Stand-in for Play services' view timing: a = start, b = end, d = ended, c = last value (-1 none).
package com.google.android.gms.internal.ads;

public class K5 {
    public long a;
    public long b;
    public long c = -1L;
    public boolean d;
}
