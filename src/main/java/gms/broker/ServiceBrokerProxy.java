/*
 * A client-side binder proxy for the Play services service broker. getService packs a callback
 * binder and a request into a parcel and sends it through the held IBinder. Any RemoteException
 * comes out as an unchecked throw.
 */
package gms.broker;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import safeparcel.ParcelableWriter;

public final class ServiceBrokerProxy implements IInterface {
    public final IBinder binder;

    public ServiceBrokerProxy(final IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    public final void getService(final GmsCallbacks callback, final GetServiceRequest request) {
        try {
            final Parcel data = Parcel.obtain();
            final Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                data.writeStrongBinder(callback);
                // The 1 written before the request follows the AIDL convention for marking a
                // non-null parcelable.
                data.writeInt(1);
                ParcelableWriter.write(request, data, 0);
                binder.transact(46, data, reply, 0);
                // readException rethrows any exception the remote side wrote into the reply.
                reply.readException();
            } finally {
                // Both parcels are recycled even when the transaction or readException throws.
                reply.recycle();
                data.recycle();
            }
        } catch (final RemoteException e) {
            // rethrow never returns; the throw here only tells the compiler that this branch ends.
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
