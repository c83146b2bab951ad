/*
 * A base for service clients. It keeps only a handler on the given looper; subclasses describe
 * their service through the abstract methods. The constructor ignores the context, id, settings,
 * callbacks and listener.
 */
package gms.broker;

import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import gmsapi.ConnectionCallbacks;
import gmsapi.ConnectionFailedListener;
import gmscommon.Feature;

/**
 * A client of a Play services service: the broker service it is bound to, guarded by lock, and the
 * handler on its looper that receives the connection's messages.
 */
public abstract class GmsClient {
    public final Object lock = new Object();
    public final Handler handler;
    public ServiceBrokerProxy service;

    public GmsClient(final Context context, final Looper looper, final int id, final ClientSettings settings, final ConnectionCallbacks callbacks, final ConnectionFailedListener listener) {
        // Messages sent to this handler run on the looper's thread, whichever thread sends them.
        this.handler = new Handler(looper);
    }

    // A null binding is reported like a lost connection.
    public static void handleNullBinding(final GmsClient client) {
        // sendEmptyMessage only queues the message; the handler processes it later, on the looper
        // thread.
        client.handler.sendEmptyMessage(6);
    }

    public abstract int getMinApkVersion();

    public abstract IInterface createServiceInterface(IBinder binder);

    public abstract Feature[] getApiFeatures();

    public abstract String getServiceDescriptor();

    public abstract String getStartServiceAction();

    public abstract boolean useDynamicLookup();
}
