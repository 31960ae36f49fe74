// Stand-in for the Google Mobile Ads internal holder of an ad web view.
package com.google.android.gms.internal.ads;

public final class zzcnc {
    public final zzcmp zzc;

    public zzcnc(zzcmp webView) {
        this.zzc = webView;
    }
}
