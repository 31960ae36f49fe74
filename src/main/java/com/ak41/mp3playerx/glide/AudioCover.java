/*
 * Model object that AudioCoverLoader takes as input, carrying only an album id.
 */
package com.ak41.mp3playerx.glide;

public class AudioCover {

    public final long albumID;

    public AudioCover(long albumID) {
        this.albumID = albumID;
    }
}
