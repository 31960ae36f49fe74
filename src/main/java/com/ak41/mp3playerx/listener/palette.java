/*
 * Callback that hands a Palette to the receiver.
 */
package com.ak41.mp3playerx.listener;

import androidx.palette.graphics.Palette;

public interface palette {
    void palettework(Palette palette);
}
