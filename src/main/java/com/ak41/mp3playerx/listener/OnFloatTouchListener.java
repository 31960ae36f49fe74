/*
 * Callback that hands a raw MotionEvent to whoever implements onTouch.
 */
package com.ak41.mp3playerx.listener;

import android.view.MotionEvent;

public interface OnFloatTouchListener {
    void onTouch(MotionEvent event);
}
