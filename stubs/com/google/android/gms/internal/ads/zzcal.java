// Stand-in for the Google Mobile Ads internal crash reporter: logs what it is given.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public final class zzcal {
    private static final zzcal INSTANCE = new zzcal();

    public static zzcal zza(Context context) {
        return INSTANCE;
    }

    public void zzf(Throwable t, String where) {
        Log.w("Ads", where, t);
    }
}
