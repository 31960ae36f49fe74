// Stand-in for the Google Mobile Ads internal remote ad manager (pause zzz, resume zzB).
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

public interface zzbu {
    void zzz() throws RemoteException;

    void zzB() throws RemoteException;
}
