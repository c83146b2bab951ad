// Stand-in for Play services' remote ad listener: told when an ad closes or opens.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface RemoteAdListener {
    void onAdClosed() throws RemoteException;

    void onAdOpened() throws RemoteException;
}
