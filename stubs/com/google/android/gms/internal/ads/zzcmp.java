// Stand-in for the Google Mobile Ads internal ad web view (zzac: stop, zzN: its overlay, if any).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.overlay.zzl;

public interface zzcmp {
    void zzac();

    zzl zzN();
}
