// Stand-in for Google Mobile Ads' AdLoader: the native-ad loader whose load body is the project's zza.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzbo;
import com.google.android.gms.ads.internal.client.zzp;

public class AdLoader {
    final zzp zza = new zzp();
    final Context zzb;
    final zzbo zzc;

    AdLoader(Context context, zzbo loader) {
        this.zzb = context;
        this.zzc = loader;
    }
}
