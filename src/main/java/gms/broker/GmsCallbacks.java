package gms.broker;

import android.os.Binder;

/** The binder the broker answers a service request on. */
public class GmsCallbacks extends Binder {
}
