// Stand-in for the Google Mobile Ads internal request builder (zza prepares a request for a context).
package com.google.android.gms.ads.internal.client;

import android.content.Context;

public final class zzp {
    public zzdx zza(Context context, zzdx request) {
        return request;
    }
}
