// Stand-in for Play services' screen info: width, height, density and insets.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class ScreenInfo {
    public Integer width;
    public Integer height;
    public Double density;
    public List<Object> insets = new ArrayList<>();
}
