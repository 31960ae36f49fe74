package com.ak41.mp3playerx.utils

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.ak41.mp3playerx.R

/** Banner ads: the Google Mobile Ads SDK is not in this build, so no banner loads and the container stays hidden. */
object AdaptiveBanner {

    private var purchasedPro = false

    fun setPurchasedPro(value: Boolean) {
        purchasedPro = value
    }

    fun initBannerAds(
        activity: Activity,
        container: FrameLayout,
        adUnitId: String = activity.getString(R.string.ads_banners),
        onDone: Runnable = Runnable {}
    ) {
        container.removeAllViews()
        container.visibility = View.GONE
        onDone.run()
    }
}
