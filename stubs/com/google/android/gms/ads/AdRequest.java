// Stand-in for Google Mobile Ads' AdRequest: an opaque request wrapping the internal one.
package com.google.android.gms.ads;

import com.google.android.gms.ads.internal.client.zzdx;

public class AdRequest {
    final zzdx zza = new zzdx();

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
