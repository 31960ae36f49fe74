/*
 * A single instance, made on first access, wires a RateDialog's callbacks. Every rating is passed
 * on to onRate, and a rating of 5 first opens the store page. onShow runs right after show is
 * called.
 */
package com.core.rate

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

class RateInApp private constructor() {

    /** Shows the rating dialog; five stars open the app's page on Google Play. */
    fun showDialogRateAndFeedback(activity: Activity, onRate: (Int) -> Unit, onIgnore: () -> Unit, onShow: () -> Unit) {
        val dialog = RateDialog(activity)
        dialog.onRate = { rate ->
            if (rate == 5) openStore(activity)
            onRate(rate)
        }
        dialog.onIgnore = onIgnore
        dialog.show()
        onShow()
    }

    private fun openStore(activity: Activity) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)))
        }
    }

    companion object {
        /**
         * by lazy builds the instance on first access, synchronised by default.
         */
        val instance: RateInApp by lazy { RateInApp() }
    }
}
