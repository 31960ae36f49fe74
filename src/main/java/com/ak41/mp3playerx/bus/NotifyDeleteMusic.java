/*
 * Carries the Song given to the constructor in a public field.
 */
package com.ak41.mp3playerx.bus;

import com.ak41.mp3playerx.data.model.Song;

public class NotifyDeleteMusic {
    public Song song;

    public NotifyDeleteMusic(Song song) {
        this.song = song;
    }
}
