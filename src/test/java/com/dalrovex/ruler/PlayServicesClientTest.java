/*
 * Exercises the app's Play services client layer under Robolectric, with no Play services process
 * behind it. A local Binder subclass acts as the remote end. Proxies transact against it, and the
 * tests read back the transaction code and the copied request parcel to check the wire layout. The
 * same binder can then be switched to write an exception or to throw a RemoteException. Callback
 * parcels are built by hand in the layout the callback stub reads, so each status code can be
 * traced to a result, an ApiException or a ResolvableException. Connection tests drain the main
 * looper before each event, so the head of the message queue is the message that event posted.
 */
package com.dalrovex.ruler;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Binder;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import app.appset.AppSetApiClient;
import app.appset.AppSetCallbackStub;
import app.appset.AppSetClient;
import app.binder.BinderProxy;
import appsetid.AppSetIdInfo;
import appsetid.AppSetIdResult;
import com.google.android.gms.common.api.Status;
import gms.broker.ClientSettings;
import gms.broker.GetServiceRequest;
import gms.broker.GmsCallbacks;
import gms.broker.ServiceBrokerProxy;
import gms.broker.ServiceConnectionListener;
import gms.broker.SynchronizedCounter;
import gmsapi.ApiException;
import gmsapi.ResolvableException;
import gmscommon.Availability;
import tasks.ResultCallback;
import tasks.TaskSource;

@RunWith(RobolectricTestRunner.class)
public class PlayServicesClientTest {
    // Records the last transaction; writes what reply holds, or throws fail.
    static class Remote extends Binder {
        /**
         * Transaction code of the last call that reached onTransact; a call that throws fail
         * leaves the earlier value in place.
         */
        int code;
        /**
         * A fresh copy of the request, rewound to 0 so tests can read it from the start even
         * though BinderProxy recycles the caller's own parcel once transact returns.
         */
        Parcel data;
        /**
         * When set, it is written into the reply with writeException, and the tests expect the
         * proxy to rethrow it with its type kept.
         */
        RuntimeException error;
        /**
         * When set, it is thrown before code or data are recorded, so both keep their values from
         * the previous call.
         */
        RemoteException fail;

        @Override
        protected boolean onTransact(int c, Parcel in, Parcel reply, int flags) throws RemoteException {
            if (fail != null) throw fail;
            code = c;
            data = Parcel.obtain();
            data.appendFrom(in, 0, in.dataSize());
            data.setDataPosition(0);
            // Without an error, the reply is a no-exception header followed by 42, the value
            // binderProxyTransactsAndRecyclesData reads back.
            if (error != null) reply.writeException(error);
            else {
                reply.writeNoException();
                reply.writeInt(42);
            }
            return true;
        }
    }

    /**
     * The task has already failed when it is returned: no result, and an ApiException with status
     * 17 is read at once without waiting.
     */
    @Test
    public void appSetIdFailsWithStatus17WithoutPlayServices() {
        TaskSource task = new AppSetApiClient(RuntimeEnvironment.getApplication(), new Availability()).getAppSetIdInfo();
        assertNull(task.getResult());
        assertEquals(17, ((ApiException) task.getException()).status.getStatusCode());
    }

    /**
     * Builds the parcel the callback stub reads: interface token, a 1 marking a present Status,
     * the Status, then 0 or 1 for the result and the result itself if present. The stub's transact
     * must return true only for code 1, and the returned task shows what the stub did.
     */
    TaskSource answer(int code, Status status, AppSetIdResult result) throws RemoteException {
        TaskSource task = new TaskSource();
        Parcel p = Parcel.obtain();
        p.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetIdCallback");
        p.writeInt(1);
        status.writeToParcel(p, 0);
        p.writeInt(result == null ? 0 : 1);
        if (result != null) result.writeToParcel(p, 0);
        assertEquals(code == 1, new AppSetCallbackStub(new ResultCallback(task)).transact(code, p, Parcel.obtain(), 0));
        return task;
    }

    @Test
    public void appSetCallbackTurnsParcelIntoResultOrError() throws Exception {
        // Status 0 with a result completes the task with an AppSetIdInfo that copies the result's
        // id and scope.
        AppSetIdInfo info = (AppSetIdInfo) answer(1, new Status(0, null, null, null), new AppSetIdResult("id-1", 2)).getResult();
        assertEquals("id-1", info.id);
        assertEquals(2, info.scope);
        // Status 0 without a result still succeeds, giving a null result rather than an error.
        assertNull(answer(1, new Status(0, null, null, null), null).getResult());
        // A non-zero status fails the task with exactly ApiException, not a subclass, carrying
        // that status.
        Exception e = answer(1, new Status(8, "internal", null, null), null).getException();
        assertEquals(ApiException.class, e.getClass());
        assertEquals(8, ((ApiException) e).status.getStatusCode());
        // A status with a PendingIntent attached fails with ResolvableException instead.
        PendingIntent fix = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent("fix"), PendingIntent.FLAG_IMMUTABLE);
        assertTrue(answer(1, new Status(6, null, fix, null), null).getException() instanceof ResolvableException);
        // Code 2 is not handled: transact returns false, and the task is neither completed nor
        // failed.
        TaskSource ignored = answer(2, new Status(0, null, null, null), new AppSetIdResult("id-2", 1));
        assertNull(ignored.getResult());
        assertNull(ignored.getException());
    }

    @Test
    public void connectionListenerSetsServiceAndPostsMessages() {
        AppSetClient client = new AppSetClient(RuntimeEnvironment.getApplication(), Looper.getMainLooper(), 0, new ClientSettings(), null, null);
        // 5 comes back later as arg1 of the messages the listener posts.
        ServiceConnectionListener listener = new ServiceConnectionListener(client, 5);
        // Drains what is already queued, so head() returns only what the next call posts.
        shadowOf(Looper.getMainLooper()).idle();
        // A null binder leaves no service and posts a message with what 6.
        listener.onServiceConnected(null, null);
        assertNull(client.service);
        assertEquals(6, head().what);
        shadowOf(Looper.getMainLooper()).idle();
        Binder binder = new Binder();
        // A remote binder is wrapped in a new proxy that holds it. The posted message has what 7,
        // arg1 5 and a SynchronizedCounter for this client.
        listener.onServiceConnected(null, binder);
        assertSame(binder, client.service.binder);
        Message m = head();
        assertEquals(7, m.what);
        assertEquals(5, m.arg1);
        assertSame(client, ((SynchronizedCounter) m.obj).client);
        Binder local = new Binder();
        ServiceBrokerProxy own = new ServiceBrokerProxy(local);
        // Attaching a local interface makes queryLocalInterface return own, so the listener uses
        // that object as it is instead of wrapping the binder.
        local.attachInterface(own, "com.google.android.gms.common.internal.IGmsServiceBroker");
        listener.onServiceConnected(null, local);
        assertSame(own, client.service);
        shadowOf(Looper.getMainLooper()).idle();
        // Disconnecting clears the service and posts what 6 again, now with arg1 5 and arg2 1.
        listener.onServiceDisconnected(null);
        assertNull(client.service);
        m = head();
        assertEquals(6, m.what);
        assertEquals(5, m.arg1);
        assertEquals(1, m.arg2);
    }

    /**
     * Reads the MessageQueue's private mMessages field, the head of its pending list. That is the
     * latest posted message only because the tests idle the looper first.
     */
    Message head() {
        return ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
    }

    @Test
    public void brokerProxySendsRequestAndRethrowsErrors() {
        Remote remote = new Remote();
        GmsCallbacks callbacks = new GmsCallbacks();
        ServiceBrokerProxy proxy = new ServiceBrokerProxy(remote);
        // The request goes out as transaction 46: the broker interface token, the callbacks as a
        // strong binder, a 1 flagging a present request, then the request's value 93.
        proxy.getService(callbacks, new GetServiceRequest(93));
        assertEquals(46, remote.code);
        remote.data.enforceInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
        assertSame(callbacks, remote.data.readStrongBinder());
        assertEquals(1, remote.data.readInt());
        assertEquals(93, remote.data.readInt());
        // An exception written into the reply reaches the caller with its type kept.
        remote.error = new SecurityException("denied");
        assertThrows(SecurityException.class, () -> proxy.getService(callbacks, new GetServiceRequest(1)));
        // A RemoteException thrown by the binder itself passes out of getService.
        remote.fail = new RemoteException("dead");
        assertThrows(RemoteException.class, () -> proxy.getService(callbacks, new GetServiceRequest(1)));
    }

    @Test
    public void binderProxyTransactsAndRecyclesData() throws Exception {
        Remote remote = new Remote();
        BinderProxy proxy = new BinderProxy(remote);
        Parcel data = Parcel.obtain();
        data.writeInt(7);
        // The returned reply is positioned past the exception header, so readInt gives the 42 that
        // Remote wrote; the request went out with code 3.
        assertEquals(42, proxy.transact(data, 3).readInt());
        assertEquals(3, remote.code);
        assertEquals(7, remote.data.readInt());
        // transact recycles the caller's parcel, so its size is 0 afterwards.
        assertEquals(0, data.dataSize());
        remote.error = new IllegalStateException("bad");
        Parcel again = Parcel.obtain();
        again.writeInt(1);
        // Recycling also happens when the reply carries an exception and transact rethrows it.
        assertThrows(IllegalStateException.class, () -> proxy.transact(again, 4));
        assertEquals(0, again.dataSize());
    }
}
