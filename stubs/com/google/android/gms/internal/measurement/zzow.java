// Stand-in for a Google measurement internal feature flag (zzow.zza.zza().zzb(): off).
package com.google.android.gms.internal.measurement;

public final class zzow {
    public static final zzow zza = new zzow();

    public zzow zza() {
        return this;
    }

    public boolean zzb() {
        return false;
    }
}
