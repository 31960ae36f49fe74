/*
 * Shows Toasty error, success and warning messages, throttled by one shared timestamp. A message
 * is dropped when any earlier shown message, of any type, came less than defaultInterval
 * milliseconds before.
 */
package com.ak41.mp3playerx.utils;

import android.content.Context;
import android.os.SystemClock;

import es.dmoral.toasty.Toasty;

public class ToastUtils {
    /**
     * Uptime in milliseconds of the last toast actually shown, taken from elapsedRealtime; 0 means
     * none yet. Dropped calls do not move it forward.
     */
    public static long lastTimeClicked = 0;
    public static int defaultInterval = 500;

    public static void error(Context context, String mess) {
        // With a toast shown at 1000 ms, a call at 1300 gives 300 < 500 and is ignored, while a
        // call at 1500 is shown and sets the timestamp to 1500.
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
            return;
        }
        lastTimeClicked = SystemClock.elapsedRealtime();
        Toasty.error(context, mess).show();
    }

    public static void success(Context context, String mess) {
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
            return;
        }
        lastTimeClicked = SystemClock.elapsedRealtime();
        Toasty.success(context, mess).show();
    }

    public static void warning(Context context, String mess) {
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
            return;
        }
        lastTimeClicked = SystemClock.elapsedRealtime();
        Toasty.warning(context, mess).show();
    }

    /**
     * Resource-id variants look up the string through the passed context and follow the same
     * throttle.
     */
    public static void error(Context context, int messId) {
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
            return;
        }
        lastTimeClicked = SystemClock.elapsedRealtime();
        Toasty.error(context, context.getString(messId)).show();
    }

    public static void success(Context context, int messId) {
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
            return;
        }
        lastTimeClicked = SystemClock.elapsedRealtime();
        Toasty.success(context, context.getString(messId)).show();
    }

    public static void warning(Context context, int messId) {
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
            return;
        }
        lastTimeClicked = SystemClock.elapsedRealtime();
        Toasty.warning(context, context.getString(messId)).show();
    }
}
