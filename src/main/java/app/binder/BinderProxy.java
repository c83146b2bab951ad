/*
 * Client-side BinderApi wrapper that sends a parcel over the held binder and hands back the reply.
 */
package app.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class BinderProxy implements BinderApi, IInterface {
    public final IBinder binder;

    public BinderProxy(final IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override 
    public final IBinder asBinder() {
        return this.binder;
    }
    
    /**
     * Sends synchronously (flags 0) and rethrows any exception written by the remote side. The
     * request parcel is always recycled, so callers must not reuse it, and the returned reply
     * belongs to the caller to recycle.
     */
    public final Parcel transact(final Parcel parcel, final int value) throws RemoteException {
        final Parcel obtain = Parcel.obtain();
        try {
            this.binder.transact(value, parcel, obtain, 0);
            obtain.readException();
            return obtain;
        }
        catch (final RuntimeException ex) {
            obtain.recycle();
            throw ex;
        }
        finally {
            parcel.recycle();
        }
    }
}
