/*
 * Callbacks through which a song's more-actions dialog hands play-next, playlist removal,
 * deletion, tag editing and write-settings permission requests to its host.
 */
package com.ak41.mp3playerx.ui.dialog;

import com.ak41.mp3playerx.data.model.Song;

public interface DialogMoreListener {
    void onAddToPlayNext(Song song, String s);

    void onDeleteSongFromPlaylist(Song song);

    void onDeleteSongSuccessFull(Song song);

    void onEditTagsSong(Song song);

    void onNeedPermisionWriteSetting(Song song);

    void onRequestDeleteFile(Song song);
}
