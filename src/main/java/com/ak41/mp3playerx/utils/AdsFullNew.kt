package com.ak41.mp3playerx.utils

/** The app's full-screen ad under the name some screens use: the same interstitial as InterstitialAds. */
object AdsFullNew {
    @JvmStatic
    fun getInstance(): InterstitialAds = InterstitialAds.getInstance()
}
