/*
 * An abstract GmsClient that adds nothing: its constructor passes all six arguments straight to
 * the superclass, and subclasses still supply the abstract service methods.
 */
package gms.broker;

import android.content.Context;
import android.os.Looper;

import gmsapi.ConnectionCallbacks;
import gmsapi.ConnectionFailedListener;

public abstract class BrokerClient extends GmsClient {
    public BrokerClient(final Context context, final Looper looper, final int id, final ClientSettings settings, final ConnectionCallbacks callbacks, final ConnectionFailedListener listener) {
        super(context, looper, id, settings, callbacks, listener);
    }
}
