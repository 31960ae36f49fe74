/*
 * Writes error messages to Logcat under the fixed tag Mp3PlayerX.
 */
package com.ak41.mp3playerx.utils

import android.util.Log

object Logger {
    fun e(msg: String) {
        Log.e("Mp3PlayerX", msg)
    }
}
