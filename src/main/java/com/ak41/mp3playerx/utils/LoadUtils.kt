/*
 * Gives callers a bitmap decoded from a file path, reporting through a listener whose indexed
 * success callback is optional.
 */
package com.ak41.mp3playerx.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper

object LoadUtils {

    interface OnLoadBitmapListener {
        fun onLoadSuccess(bitmap: Bitmap?, pathSuccess: String)
        /**
         * Empty by default, so implementers need only the other two methods; getBitmapFromPath
         * never calls it.
         */
        fun onLoadSuccess(bitmap: Bitmap?, pathSuccess: String, indexSuccess: Int) {}
        fun onLoadFailed(pathFailed: String)
    }

    /** Decodes the image file off the main thread; the listener hears back on the main thread. */
    fun getBitmapFromPath(context: Context, path: String, listener: OnLoadBitmapListener) {
        Thread {
            // Decoded at full size; a missing or undecodable file gives null and so leads to
            // onLoadFailed.
            val bitmap = BitmapFactory.decodeFile(path)
            Handler(Looper.getMainLooper()).post {
                if (bitmap != null) listener.onLoadSuccess(bitmap, path) else listener.onLoadFailed(path)
            }
        }.start()
    }
}
