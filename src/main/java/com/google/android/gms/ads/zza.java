/*
 * Runnable that wraps one ad load so it can run later on whatever thread executes it. run combines
 * the AdLoader's zza and zzb fields with the stored zzdx request and hands the result to the
 * loader's zzc.zzg; a RemoteException is logged as a failed ad load and not rethrown.
 */
package com.google.android.gms.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzdx;
import com.google.android.gms.internal.ads.zzcgv;

import java.util.Objects;

public final class zza implements Runnable {
    public final AdLoader zza;
    public final zzdx zzb;

    @Override // java.lang.Runnable
    public final void run() {
        AdLoader adLoader = this.zza;
        zzdx request = this.zzb;
        // A null loader throws NullPointerException here, which the catch below does not handle.
        Objects.requireNonNull(adLoader);
        try {
            adLoader.zzc.zzg(adLoader.zza.zza(adLoader.zzb, request));
        } catch (RemoteException e) {
            zzcgv.zzh("Failed to load ad.", e);
        }
    }

    public zza(AdLoader adLoader, zzdx request) {
        this.zza = adLoader;
        this.zzb = request;
    }
}
