// Stand-in for Google measurement internal constants (zza_6).
package com.google.android.gms.measurement.internal;

public final class zzeh {
    public static final Object zza_6 = new Object();
}
