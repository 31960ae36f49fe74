/*
 * Callbacks reporting a created, updated or deleted playlist by position, and a request to make
 * one from a song.
 */
package com.ak41.mp3playerx.ui.dialog;

import com.ak41.mp3playerx.data.model.Favorite;
import com.ak41.mp3playerx.data.model.Song;

public interface DialogFavoriteListener {
    void onCreateNewPlaylist(Favorite favorite);

    void onUpdatePlaylist(int position, Favorite favorite);

    void deletePlaylistDone(int position);

    void onCreatePlaylistFromDialog(Song song);
}
