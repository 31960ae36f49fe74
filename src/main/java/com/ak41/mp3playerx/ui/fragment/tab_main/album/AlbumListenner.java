/*
 * Callbacks for album work: both album lists after loading, a hide refresh, a genre change
 * carrying new and old values, and artist queries.
 */
package com.ak41.mp3playerx.ui.fragment.tab_main.album;

import com.ak41.mp3playerx.data.model.Album;

import java.util.ArrayList;

public interface AlbumListenner{
    void onAlbumLoadedSuccessful(ArrayList<Album> albumArrayList,  ArrayList<Album> listAlbumWithoutHidden);
    void refreshHide();
    void onUpdateAlbum(Album album, String nGenre, String oldGenre);
    void onQueryArtist(Album album, String artistName);
}
