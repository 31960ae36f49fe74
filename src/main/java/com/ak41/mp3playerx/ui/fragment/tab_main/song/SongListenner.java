/*
 * Callback that hands a fully loaded list of songs to its implementer.
 */
package com.ak41.mp3playerx.ui.fragment.tab_main.song;

import com.ak41.mp3playerx.data.model.Song;

import java.util.ArrayList;

public interface SongListenner {
    void onAudioLoadedSuccessful(ArrayList<Song> list);
}
