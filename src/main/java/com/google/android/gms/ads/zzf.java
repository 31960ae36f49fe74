/*
 * One Runnable class carrying three unrelated jobs, chosen by the kind given at construction and
 * kept in $r8$classId, with zza holding a target whose type depends on that kind. Kind 0 follows
 * the same steps as zzd but calls zzB and reports under BaseAdView.resume; kind 1 works on a
 * zzcnc, calling zzac on its zzc and then removing the overlay returned by zzN; any other kind
 * handles a show-call timeout on a zzddu.
 */
package com.google.android.gms.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzbu;
import com.google.android.gms.ads.internal.client.zzea;
import com.google.android.gms.ads.internal.overlay.zzl;
import com.google.android.gms.internal.ads.zzcal;
import com.google.android.gms.internal.ads.zzcgv;
import com.google.android.gms.internal.ads.zzcnc;
import com.google.android.gms.internal.ads.zzddu;
import com.google.android.gms.internal.ads.zzdmx;

import java.util.Objects;

public final class zzf implements Runnable {
    public final int $r8$classId;
    public final Object zza;

    /**
     * Callers must pair kind with the matching target type; a mismatch fails with
     * ClassCastException inside run.
     */
    public zzf(Object target, int kind) {
        this.$r8$classId = kind;
        this.zza = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                BaseAdView baseAdView = (BaseAdView) this.zza;
                try {
                    zzea delegate = baseAdView.zza;
                    // As in zzd, a null delegate is not caught by either handler.
                    Objects.requireNonNull(delegate);
                    try {
                        zzbu remoteManager = delegate.zzj;
                        if (remoteManager != null) {
                            remoteManager.zzB();
                        }
                    } catch (RemoteException e) {
                        zzcgv.zzl("#007 Could not call remote method.", e);
                    }
                } catch (IllegalStateException e) {
                    zzcal.zza(baseAdView.getContext()).zzf(e, "BaseAdView.resume");
                }
                return;
            case 1:
                zzcnc holder = (zzcnc) this.zza;
                holder.zzc.zzac();
                zzl overlay = holder.zzc.zzN();
                // With an overlay present, its zzf view is removed from zzl before zzu(true) is
                // called; with no overlay only zzac runs.
                if (overlay != null) {
                    overlay.zzl.removeView(overlay.zzf);
                    overlay.zzu(true);
                    return;
                }
                return;
            default:
                // Locking the zzddu makes the log line, the zzc call with a zzdmx error and
                // setting zzd one step with respect to any other code synchronized on the same
                // object.
                synchronized (((zzddu) this.zza)) {
                    zzcgv.zzg("Timeout waiting for show call succeed to be called.");
                    ((zzddu) this.zza).zzc(new zzdmx("Timeout for show call succeed."));
                    ((zzddu) this.zza).zzd = true;
                }
                return;
        }
    }
}
