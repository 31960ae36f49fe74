// Stand-in for a Google Mobile Ads internal value holder (an int).
package com.google.android.gms.internal.ads;

public final class zzeco {
    public final int zza;

    public zzeco(int value) {
        this.zza = value;
    }
}
