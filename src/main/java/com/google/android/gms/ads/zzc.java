/*
 * Runnable that passes an AdRequest's zza to the BaseAdView's zza.zzm. An IllegalStateException is
 * not rethrown; it is reported through zzcal under the tag BaseAdView.loadAd.
 */
package com.google.android.gms.ads;

import com.google.android.gms.internal.ads.zzcal;

public final class zzc implements Runnable {
    public final BaseAdView zza;
    public final AdRequest zzb;

    @Override // java.lang.Runnable
    public final void run() {
        BaseAdView baseAdView = this.zza;
        AdRequest adRequest = this.zzb;
        try {
            baseAdView.zza.zzm(adRequest.zza);
        } catch (IllegalStateException e) {
            zzcal.zza(baseAdView.getContext()).zzf(e, "BaseAdView.loadAd");
        }
    }

    public zzc(BaseAdView baseAdView, AdRequest adRequest) {
        this.zza = baseAdView;
        this.zzb = adRequest;
    }
}
