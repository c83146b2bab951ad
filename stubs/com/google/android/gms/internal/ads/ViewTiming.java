// Stand-in for Play services' view timing: start, end, whether it ended, and the last value (-1 none).
package com.google.android.gms.internal.ads;

public class ViewTiming {
    public long start;
    public long end;
    public long lastValue = -1L;
    public boolean ended;
}
