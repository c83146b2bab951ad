/*
 * A ServiceConnection that keeps a GmsClient's broker proxy in step with the binding. On connect,
 * it stores a proxy for the binder under client.lock and posts a message tagged with requestId to
 * the client's handler. On disconnect, it clears the proxy under the same lock and posts another
 * message with that requestId.
 */
package gms.broker;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

public final class ServiceConnectionListener implements ServiceConnection {
    public final GmsClient client;
    public final int requestId;

    public ServiceConnectionListener(final GmsClient client, final int id) {
        this.client = client;
        this.requestId = id;
    }

    @Override
    public final void onServiceConnected(final ComponentName name, final IBinder binder) {
        // A null binder skips the proxy and the message and is passed to
        // GmsClient.handleNullBinding instead.
        if (binder == null) {
            GmsClient.handleNullBinding(client);
            return;
        }
        synchronized (client.lock) {
            // A local ServiceBrokerProxy returned by the binder is reused; otherwise a new proxy
            // wraps the binder.
            final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            final ServiceBrokerProxy service;
            if (queryLocalInterface != null && queryLocalInterface instanceof ServiceBrokerProxy) {
                service = (ServiceBrokerProxy) queryLocalInterface;
            } else {
                service = new ServiceBrokerProxy(binder);
            }
            client.service = service;
        }
        // The message is built and sent outside the lock, after client.service has been set.
        final SynchronizedCounter connected = new SynchronizedCounter(client, 0);
        final Handler handler = client.handler;
        handler.sendMessage(handler.obtainMessage(7, this.requestId, -1, connected));
    }

    @Override
    public final void onServiceDisconnected(final ComponentName name) {
        final GmsClient client;
        synchronized (this.client.lock) {
            client = this.client;
            // Clearing service under the same lock as the connect path keeps the two updates from
            // interleaving.
            client.service = null;
        }
        final Handler handler = client.handler;
        handler.sendMessage(handler.obtainMessage(6, requestId, 1));
    }
}
