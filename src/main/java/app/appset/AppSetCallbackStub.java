/*
 * Receives the app-set ID answer from the remote service over Binder and completes the caller's
 * task. onTransact reads an optional Status and an optional result from the parcel, turns the
 * result into an AppSetIdInfo, and sets either that value or an exception on the TaskSource held
 * by the callback.
 */
package app.appset;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import appsetid.AppSetIdInfo;
import appsetid.AppSetIdResult;

import com.google.android.gms.common.api.Status;

import gmsapi.ApiException;
import gmsapi.ResolvableException;

import tasks.ResultCallback;
import tasks.TaskSource;

public final class AppSetCallbackStub extends Binder implements IInterface {
    public final ResultCallback callback;

    public AppSetCallbackStub(final ResultCallback callback) {
        this.callback = callback;
        // Registering the descriptor lets queryLocalInterface return this object in-process and
        // gives enforceInterface the token to check.
        this.attachInterface(this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
    }

    @Override 
    public final IBinder asBinder() {
        return this;
    }
  
    @Override 
    public final boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
        // Codes above the user range go to Binder's default handling; if that does not claim them,
        // the code check below returns false.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        }
        else {
            data.enforceInterface(this.getInterfaceDescriptor());
        }
        // Only the first transaction code carries a result; every other code is rejected.
        if (code != IBinder.FIRST_CALL_TRANSACTION) {
            return false;
        }
        // Each object is preceded by an int presence flag, so reads must follow this exact order:
        // flag, Status, flag, result.
        Status status = (data.readInt() == 0) ? null : Status.CREATOR.createFromParcel(data);
        final AppSetIdResult appSetIdResult = (data.readInt() == 0) ? null : AppSetIdResult.CREATOR.createFromParcel(data);
        final AppSetIdInfo appSetIdInfo = (appSetIdResult == null) ? null : new AppSetIdInfo(appSetIdResult.id, appSetIdResult.scope);
        final TaskSource taskSource = callback.taskSource;
        int statusCode = status.getStatusCode();
        // A status code of zero or less counts as success: flags 1 and 1 with code 0 complete the
        // task with the id and scope, while a zero result flag completes it with null.
        if (statusCode <= 0) {
            taskSource.setResult(appSetIdInfo);
        }
        else {  
            ApiException resolvableException; 
            // A status with a resolution yields a resolvable failure.
            if (status.getResolution() != null) { 
                resolvableException = new ResolvableException(status);
            } 
            else {
                resolvableException = new ApiException(status); 
            }
            taskSource.setException(resolvableException);  
        }
        return true;
    }  
}
