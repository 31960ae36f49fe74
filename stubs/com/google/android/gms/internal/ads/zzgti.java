// Stand-in for the Google Mobile Ads internal protocol-buffer exception (zzd: invalid UTF-8).
package com.google.android.gms.internal.ads;

import java.io.IOException;

public class zzgti extends IOException {
    public zzgti(String message) {
        super(message);
    }

    public static zzgti zzd() {
        return new zzgti("Invalid UTF-8");
    }
}
