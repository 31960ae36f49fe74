// Stand-in for the Google Mobile Ads internal show-call monitor (zzc: report a failure, zzd: timed out).
package com.google.android.gms.internal.ads;

public class zzddu {
    public boolean zzd;

    public void zzc(zzdmx failure) {
    }
}
