/*
 * Song row callback: a click passes the whole song list with the index, and more-options passes
 * the song, index and view.
 */
package com.ak41.mp3playerx.listener;

import android.view.View;

import com.ak41.mp3playerx.data.model.Song;

import java.util.ArrayList;

public interface OnItemSongClickListener {

    void onItemSongClick(ArrayList<Song> songs, int index);

    void onMoreClick(Song song, int index, View view);
}
