// Stand-in for the Google Mobile Ads internal "ad failed" exception.
package com.google.android.gms.internal.ads;

public class zzdmx extends Exception {
    public zzdmx(String message) {
        super(message);
    }
}
