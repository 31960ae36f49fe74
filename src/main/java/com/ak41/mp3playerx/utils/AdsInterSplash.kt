/*
 * Loads and shows one splash interstitial ad through a single shared instance. loadAdIfNeed starts
 * a request only when the app is not the full version, the user has not bought pro, no request is
 * in flight and no ad is cached. The load callbacks then store or clear the ad and reset the
 * loading flag. showInterstitial shows the cached ad unless the delay since the last shown ad has
 * not passed. Each branch runs the optional callback, either at once or after the ad closes or
 * fails to show.
 */
package com.ak41.mp3playerx.utils

import android.app.Activity
import android.content.Context
import android.util.Log
import com.ak41.mp3playerx.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.simplemobiletools.commons.helpers.BaseConfig

/**
 * The private constructor means callers go through instance, which always returns the same
 * Holder.INSTANCE.
 */
class AdsInterSplash private constructor() {

    object Holder {
        val INSTANCE = AdsInterSplash()
    }

    companion object {
        @JvmStatic
        val instance: AdsInterSplash
            get() = Holder.INSTANCE
    }

    /**
     * True from the start of a request until either load callback runs, so repeated loadAdIfNeed
     * calls do not stack requests.
     */
    private var adIsLoading: Boolean = false
    var purchasedPro: Boolean = false
    internal var interstitialAd: InterstitialAd? = null
    private var adsDisable: Boolean = false

    private fun loadAd(context: Context) {
        val adRequest = AdRequest.Builder().build()
        Log.e("HNV123", "loadAdSplash: ads full inter")
        try {
            InterstitialAd.load(
                context,
                context.getString(R.string.ads_inter_splash_2025),
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(ad: InterstitialAd) {
                        interstitialAd = ad
                        adIsLoading = false
                        Log.e("HNV123", "loadAdSplash: onAdLoaded: ads full inter")
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        // Clearing the ad on failure lets the next loadAdIfNeed call pass its null
                        // check and retry.
                        interstitialAd = null
                        adIsLoading = false
                        val error =
                            "domain: ${adError.domain}, code: ${adError.code}, " + "message: ${adError.message}"
                        Log.e("HNV123", " loadAdSplash: onAdFailedToLoad: $error")
                    }
                }
            )
        } catch (e: Exception) {
        }
    }

    fun loadAdIfNeed(context: Context) {
        if (BaseConfig(context).isFullVersion) return
        if (adsDisable) {
            interstitialAd = null
            return
        }

        if (purchasedPro) {
            interstitialAd = null
            return
        }

        // A request starts only when idle and empty, so calling this while an ad is cached or
        // loading does nothing.
        if (!adIsLoading && interstitialAd == null) {
            adIsLoading = true
            loadAd(context)
        }
    }

    fun showInterstitial(activity: Activity, function: (() -> Unit)? = null) {
        // timeDelayShowAds is in seconds and is scaled to milliseconds: with a delay of 30 and the
        // last ad shown 10,000 ms ago, 10,000 < 30,000, so the ad is skipped and the callback
        // runs.
        if (System.currentTimeMillis() - BaseConfig(activity).timeShowAds < BaseConfig(activity).timeDelayShowAds * 1000L) {
            function?.invoke()
            return
        }
        if (BaseConfig(activity).isFullVersion) {
            function?.invoke()
            return
        }
        if (purchasedPro) {
            function?.invoke()
            return
        }
        if (interstitialAd != null) {
            Log.e("HNV123", "loadAdSplash:showInterstitial")
            interstitialAd?.apply {
                fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Only a dismissed ad updates timeShowAds, so a failed show does not start
                        // the delay window.
                        BaseConfig(activity).timeShowAds = System.currentTimeMillis()
                        // The ad is cleared before reloading, so loadAdIfNeed's null check passes
                        // and a fresh ad is requested.
                        interstitialAd = null
                        loadAdIfNeed(activity)
                        function?.invoke()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        interstitialAd = null
                        loadAdIfNeed(activity)
                        function?.invoke()
                    }

                    override fun onAdShowedFullScreenContent() {}
                }
                show(activity)
            }
        } else {
            // With nothing cached, a load starts for a later call and the caller continues without
            // waiting.
            loadAdIfNeed(activity)
            function?.invoke()
        }
    }

    fun adLoadDone(): Boolean {
        // True while no request is pending, whether the last one succeeded or failed.
        return !adIsLoading
    }

    fun adLoaded(): Boolean {
        // A cached ad counts as loaded only when the user has not bought pro.
        return this.interstitialAd != null && !purchasedPro
    }
}
