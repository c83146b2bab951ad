// Stand-in for Play services' screen info: p = width, q = height, r = density, s = insets.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class Cd {
    public Integer p;
    public Integer q;
    public Double r;
    public List<Object> s = new ArrayList<>();
}
