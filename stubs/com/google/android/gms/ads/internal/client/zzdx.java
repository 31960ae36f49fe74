// Stand-in for the Google Mobile Ads internal ad request (wrapped by AdRequest).
package com.google.android.gms.ads.internal.client;

public final class zzdx {
}
