package com.ak41.mp3playerx.gdpr

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.net.InetSocketAddress
import java.net.Socket

object NetworkUtils {

    /** Probes the internet off the main thread (a connection to a public DNS server); the callbacks run on the main thread. */
    fun hasInternetAccessCheck(onSuccess: () -> Unit, onFail: () -> Unit, context: Context, timeoutMs: Int) {
        Thread {
            val reachable = try {
                Socket().use { it.connect(InetSocketAddress("8.8.8.8", 53), timeoutMs) }
                true
            } catch (e: Exception) {
                false
            }
            Handler(Looper.getMainLooper()).post { if (reachable) onSuccess() else onFail() }
        }.start()
    }
}
