/*
 * Pairs a Song with a new path string, both set by the constructor.
 */
package com.ak41.mp3playerx.bus;

import com.ak41.mp3playerx.data.model.Song;

public class UpdateSong {
    public Song song;
    public String newPath;
    public UpdateSong(Song song, String newPath) {
        this.song = song;
        this.newPath = newPath;
    }
}
