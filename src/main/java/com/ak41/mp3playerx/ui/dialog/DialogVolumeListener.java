/*
 * Callback that receives a volume value from a volume dialog as an int.
 */
package com.ak41.mp3playerx.ui.dialog;

public interface DialogVolumeListener {
    void onVolumeChange(int volume);
}
