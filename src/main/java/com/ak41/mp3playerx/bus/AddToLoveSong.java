/*
 * Carries one boolean, isPlayingAct, set once by the constructor.
 */
package com.ak41.mp3playerx.bus;

public class AddToLoveSong {
    public boolean isPlayingAct;
    public AddToLoveSong(boolean isPlaying) {
        isPlayingAct = isPlaying;
    }
}
