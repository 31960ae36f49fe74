// Stand-in for the Google Mobile Ads internal logger.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzcgv {
    private static final String TAG = "Ads";

    public static void zzg(String message) {
        Log.d(TAG, message);
    }

    public static void zzh(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    public static void zzl(String message, Throwable t) {
        Log.w(TAG, message, t);
    }
}
