package com.ak41.mp3playerx.utils

import android.app.Activity
import android.content.Context
import com.ak41.mp3playerx.R
import com.ak41.mp3playerx.gdpr.CMPUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class AdsFullNew private constructor() {

    private var interstitialAd: InterstitialAd? = null
    private var adIsLoading = false

    // on/off inter ads
    private var adsDisable: Boolean = false

    private var purchasedPro = false

    fun setPurchasedPro(value: Boolean) {
        purchasedPro = value
    }

    private fun loadAd(context: Context) {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(context, context.getString(R.string.ads_full_new), adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    interstitialAd = null
                    adIsLoading = false
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    adIsLoading = false
                }
            })
    }

    object Holder {
        val INSTANCE = AdsFullNew()
    }

    fun loadAdIfNeed(context: Context) {
        if (adsDisable) {
            interstitialAd = null
            return
        }
        if (purchasedPro) {
            interstitialAd = null
            return
        }
        if (!adIsLoading && interstitialAd == null) {
            adIsLoading = true
            loadAd(context)
        }
    }

    fun showInterstitial(activity: Activity, actionCallBack: (() -> Unit)? = null) {
        if (adsDisable) {
            actionCallBack?.invoke()
            return
        }

        if (activity.isDestroyed || activity.isFinishing) {
            actionCallBack?.invoke()
            return
        }
        if (CMPUtils.newInstance(activity).canShowAds() == false) {
            actionCallBack?.invoke()
            return
        }
        if (purchasedPro) {
            actionCallBack?.invoke()
            return
        }
        if (interstitialAd != null) {
            interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    interstitialAd = null
                    loadAdIfNeed(activity)
                    actionCallBack?.invoke()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    interstitialAd = null
                    loadAdIfNeed(activity)
                    actionCallBack?.invoke()
                }

                override fun onAdShowedFullScreenContent() {
                }
            }
            interstitialAd?.show(activity)
        } else {
            loadAdIfNeed(activity)
            actionCallBack?.invoke()
        }
    }

    fun adLoaded(): Boolean {
        return interstitialAd != null
    }

    companion object {
        @JvmStatic
        fun getInstance(): AdsFullNew = Holder.INSTANCE
    }
}
