/*
 * Drops any click less than 600 ms after the last one let through by this listener and passes the
 * rest to onSingleClick.
 */
package com.ak41.mp3playerx.utils;

import android.os.SystemClock;
import android.view.View;

public abstract class OnSingleClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL = 600;
    /**
     * Starting 600 ms back lets the first click pass even when elapsedRealtime is near zero.
     */
    private long lastClickTime = -MIN_CLICK_INTERVAL;

    public abstract void onSingleClick(View v);

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_INTERVAL) return;
        lastClickTime = now;
        onSingleClick(v);
    }
}
