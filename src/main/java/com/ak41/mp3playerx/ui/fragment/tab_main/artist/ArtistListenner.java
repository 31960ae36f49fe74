/*
 * Callbacks for artist work: both artist lists after loading, a hide refresh, a genre change with
 * new and old values, and artist-name queries.
 */
package com.ak41.mp3playerx.ui.fragment.tab_main.artist;

import com.ak41.mp3playerx.data.model.Artist;

import java.util.ArrayList;

public interface ArtistListenner {
    void onLoadArtistSuccessful(ArrayList<Artist> listMp3File, ArrayList<Artist> listNoHiddenlist);
    void refreshHide();
    void onUpdateArtist(Artist album, String nGenre, String oldGenre);
    void onQueryArtist(Artist album, String artistName);
}
