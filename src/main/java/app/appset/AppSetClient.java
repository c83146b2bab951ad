/*
 * Configures the broker client for the app-set ID service: the service descriptor and start action
 * used to bind, the minimum service version, the required features, and how to wrap the binder
 * returned on connection. createServiceInterface reuses an in-process interface when the binder
 * offers one and otherwise wraps the binder in AppSetServiceProxy.
 */
package app.appset;

import gmsapi.ConnectionCallbacks;
import gmsapi.ConnectionFailedListener;

import gmscommon.Feature;

import appsetid.AppSetFeatures;

import gms.broker.BrokerClient;
import gms.broker.ClientSettings;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class AppSetClient extends BrokerClient { 
    @Override
    public final int getMinApkVersion() {
        // Matches the version passed to checkAvailability in AppSetApiClient, so both gates agree.
        return 212800000;
    }
 
    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // This descriptor must equal the value from getServiceDescriptor for the in-process lookup
        // to match.
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
        if (queryLocalInterface instanceof AppSetServiceProxy) {
            return (AppSetServiceProxy) queryLocalInterface;
        }
        return new AppSetServiceProxy(binder);
    }

    @Override
    public final Feature[] getApiFeatures() {
        return AppSetFeatures.FEATURES;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.appset.service.START";
    }

    @Override
    public final boolean useDynamicLookup() {
        return true;
    }

    public AppSetClient(Context context, Looper looper, int i, ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        super(context, looper, i, clientSettings, connectionCallbacks, connectionFailedListener);
    }

}
