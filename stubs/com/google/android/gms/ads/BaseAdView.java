// Stand-in for Google Mobile Ads' BaseAdView: the banner view whose load/pause/resume bodies are the project's zzc/zzd/zzf;
// its internal delegate has no remote ad manager, so they do nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.internal.client.zzea;

public abstract class BaseAdView extends ViewGroup {
    final zzea zza = new zzea();

    protected BaseAdView(Context context) {
        super(context);
    }
}
