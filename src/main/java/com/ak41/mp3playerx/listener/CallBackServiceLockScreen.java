/*
 * Callback carrying a song, its current second and whether it is playing.
 */
package com.ak41.mp3playerx.listener;

import com.ak41.mp3playerx.data.model.Song;

public interface CallBackServiceLockScreen {
    void updateData(Song song, int currentSecond, boolean isPlaying);
}
