// Stand-in for the Google Mobile Ads internal banner delegate: no remote ad manager (zzj stays null) and loads nothing.
package com.google.android.gms.ads.internal.client;

public final class zzea {
    public zzbu zzj;

    public void zzm(zzdx request) {
    }
}
