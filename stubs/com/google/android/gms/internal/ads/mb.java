// Stand-in for Play services' remote ad listener: c() = closed, o() = opened.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface mb {
    void c() throws RemoteException;

    void o() throws RemoteException;
}
