// Stand-in for Play services' web view loader interface.
package com.google.android.gms.internal.ads;

import future.PendingResult;

public interface Xw {
    PendingResult a_4() throws pf;
}
