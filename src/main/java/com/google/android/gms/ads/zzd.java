/*
 * Runnable that calls zzz on the remote object held in a BaseAdView's delegate (its zzj),
 * reporting failures under the tag BaseAdView.pause. Errors are handled at two levels: a
 * RemoteException from the call is logged with the #007 message, while an IllegalStateException
 * goes to zzcal; neither escapes run.
 */
package com.google.android.gms.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzbu;
import com.google.android.gms.ads.internal.client.zzea;
import com.google.android.gms.internal.ads.zzcal;
import com.google.android.gms.internal.ads.zzcgv;

import java.util.Objects;

public final class zzd implements Runnable {
    public final BaseAdView zza;

    @Override // java.lang.Runnable
    public final void run() {
        BaseAdView baseAdView = this.zza;
        try {
            zzea delegate = baseAdView.zza;
            // A null delegate throws NullPointerException here, which neither catch block handles.
            Objects.requireNonNull(delegate);
            try {
                zzbu remoteManager = delegate.zzj;
                // zzj may be null; the call is then skipped without any report.
                if (remoteManager != null) {
                    remoteManager.zzz();
                }
            } catch (RemoteException e) {
                zzcgv.zzl("#007 Could not call remote method.", e);
            }
        } catch (IllegalStateException e) {
            zzcal.zza(baseAdView.getContext()).zzf(e, "BaseAdView.pause");
        }
    }

    public zzd(BaseAdView baseAdView) {
        this.zza = baseAdView;
    }
}
