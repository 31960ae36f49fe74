/*
 * Callback receiving the list of songs a search produced.
 */
package com.ak41.mp3playerx.listener;

import com.ak41.mp3playerx.data.model.Song;

import java.util.ArrayList;

public interface SearchListenner {

    void onAudioSearchSuccessful(ArrayList<Song> audios);
}
