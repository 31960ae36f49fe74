// Stand-in for a Google measurement internal value supplier.
package com.google.android.gms.measurement.internal;

public interface zzed {
    Object zza_4();
}
