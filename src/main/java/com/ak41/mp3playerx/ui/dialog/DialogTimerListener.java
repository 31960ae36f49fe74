/*
 * Callback that receives the time picked in a timer dialog as an int.
 */
package com.ak41.mp3playerx.ui.dialog;

public interface DialogTimerListener {
    void onPickTimeDone(int i);
}
