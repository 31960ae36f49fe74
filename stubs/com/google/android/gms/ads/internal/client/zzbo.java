// Stand-in for the Google Mobile Ads internal native-ad loader (zzg loads a request).
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

public interface zzbo {
    void zzg(zzdx request) throws RemoteException;
}
