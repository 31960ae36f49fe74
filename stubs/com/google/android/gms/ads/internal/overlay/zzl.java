// Stand-in for the Google Mobile Ads internal ad overlay: its container (zzl), content view (zzf) and close call (zzu).
package com.google.android.gms.ads.internal.overlay;

import android.view.View;
import android.view.ViewGroup;

public class zzl {
    public ViewGroup zzl;
    public View zzf;

    public void zzu(boolean closed) {
    }
}
