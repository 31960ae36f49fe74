// Stand-in for the Google Mobile Ads class formats.zzd, whose one member the app uses is the colour helper darkenColor
// (the same as commons' Int.darkenColor, to which it hands on).
package com.google.android.gms.ads.formats;

import com.simplemobiletools.commons.extensions.IntKt;

public final class zzd {
    public static int darkenColor(int color) {
        return IntKt.darkenColor(color);
    }
}
