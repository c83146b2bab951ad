// Stand-in for Play services' availability check: Play services are not installed here.
package gmscommon;

import android.content.Context;

public class Availability {
    /** 0 = available; 1 = service missing, the answer here. */
    public int checkAvailability(final Context context, final int minVersion) {
        return 1;
    }
}
