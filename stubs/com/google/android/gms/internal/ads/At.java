// Stand-in for Play services' version info: a = SDK version, c = Play services version.
package com.google.android.gms.internal.ads;

public class At {
    public Object a;
    public Object c;
}
