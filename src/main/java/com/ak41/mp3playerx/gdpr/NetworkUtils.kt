package com.ak41.mp3playerx.gdpr

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper

object NetworkUtils {

    /** Asks the system whether the active network has internet access; the callbacks run on the main thread. */
    fun hasInternetAccessCheck(onSuccess: () -> Unit, onFail: () -> Unit, context: Context, timeoutMs: Int) {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork)
        val reachable = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        Handler(Looper.getMainLooper()).post { if (reachable) onSuccess() else onFail() }
    }
}
