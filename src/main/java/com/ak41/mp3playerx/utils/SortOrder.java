/*
 * Groups string constants, one interface per kind of media list, each an SQL ORDER BY fragment
 * built from MediaStore audio column names with an optional DESC or ASC suffix. A bare column
 * sorts ascending by SQL's default, so each A_Z and Z_A pair differs only by the DESC suffix. The
 * strings hold no logic; they take effect only when passed as the sort order of a MediaStore
 * query.
 */
package com.ak41.mp3playerx.utils;

import android.provider.MediaStore;

public final class SortOrder {

    /**
     * NUMBER_OF_ALBUMS is descending, so artists with the most albums come first, while
     * NUMBER_OF_TRACKS has no suffix and lists the fewest tracks first.
     */
    public interface ArtistSortOrder {

        String ARTIST_A_Z = MediaStore.Audio.Artists.ARTIST_KEY;
        String ARTIST_Z_A = MediaStore.Audio.Artists.ARTIST_KEY + " DESC";
        String ARTIST_NUMBER_OF_ALBUMS = MediaStore.Audio.Artists.NUMBER_OF_ALBUMS + " DESC";
        String ARTIST_NUMBER_OF_SONGS = MediaStore.Audio.Artists.NUMBER_OF_TRACKS;
        String ARTIST_ALBUM = MediaStore.Audio.Albums.ALBUM_KEY ;
    }

    public interface AlbumSortOrder {

        String ALBUM_A_Z = MediaStore.Audio.Albums.ALBUM_KEY;
        String ALBUM_Z_A = MediaStore.Audio.Albums.ALBUM_KEY + " DESC";
        String ALBUM_YEAR = MediaStore.Audio.Albums.FIRST_YEAR;
        String ALBUM_ARTIST = MediaStore.Audio.Albums.ARTIST;
        String ALBUM_NUMBER_OF_SONGS = MediaStore.Audio.Albums.NUMBER_OF_SONGS;
    }

    /**
     * Unlike AlbumSortOrder, the song count and first year here are descending, so the largest or
     * newest albums lead; ALBUM_YEAR_LAST orders by last year ascending.
     */
    public interface ArtistAlbumSortOrder {

        String ALBUM_A_Z = MediaStore.Audio.Albums.ALBUM_KEY;
        String ALBUM_Z_A = MediaStore.Audio.Albums.ALBUM_KEY + " DESC";
        String ALBUM_NUMBER_OF_SONGS = MediaStore.Audio.Albums.NUMBER_OF_SONGS + " DESC";
        String ALBUM_YEAR = MediaStore.Audio.Albums.FIRST_YEAR + " DESC";
        String ALBUM_YEAR_LAST = MediaStore.Audio.Albums.LAST_YEAR + " ASC";
    }

    public interface SongSortOrder {

        String SONG_A_Z = MediaStore.Audio.Media.TITLE_KEY ;
        String SONG_Z_A = MediaStore.Audio.Media.TITLE_KEY + " DESC";
        String SONG_ARTIST = MediaStore.Audio.Media.ARTIST;
        String SONG_ALBUM = MediaStore.Audio.Media.ALBUM;
        String SONG_DURATION = MediaStore.Audio.Media.DURATION;
        String SONG_YEAR = MediaStore.Audio.Media.YEAR;
        String SONG_SIZE = MediaStore.Audio.Media.SIZE;
        /**
         * SONG_DATE lists the oldest additions first; SONG_DATE2 reverses it to put the newest
         * first.
         */
        String SONG_DATE =MediaStore.Audio.Media.DATE_ADDED;
        String SONG_DATE2 =MediaStore.Audio.Media.DATE_ADDED + " DESC";
    }
    public interface AlbumSongSortOrder {

        String SONG_A_Z = MediaStore.Audio.Media.TITLE_KEY ;
        String SONG_Z_A = MediaStore.Audio.Media.TITLE_KEY + " DESC";
        /**
         * Orders by track number and falls back to the title key on ties, e.g. two rows both with
         * track 0 are then ordered by title; reusing SONG_A_Z keeps the tie-break in step with
         * that constant.
         */
        String SONG_TRACK_LIST = MediaStore.Audio.AudioColumns.TRACK+", " + SONG_A_Z;
        String SONG_DURATION = MediaStore.Audio.Media.DURATION;
    }
    public interface ArtistSongSortOrder {

        String SONG_A_Z = MediaStore.Audio.Media.TITLE_KEY;
        String SONG_Z_A = MediaStore.Audio.Media.TITLE_KEY+ " DESC";
        String SONG_YEAR = MediaStore.Audio.Media.YEAR + " DESC";;
        String SONG_ALBUM = MediaStore.Audio.Media.ALBUM;
        String SONG_DURATION = MediaStore.Audio.Media.DURATION + " DESC";
        String SONG_DATE = MediaStore.Audio.Media.DATE_ADDED  + " DESC";
    }
    public interface PlaylistSortOrder {
        String PLAYLIST_A_Z = MediaStore.Audio.Playlists.NAME;
        String PLAYLIST_Z_A = MediaStore.Audio.Playlists.NAME + " DESC";
        String PLAYLIST_NAME = MediaStore.Audio.Playlists.NAME + " DESC";
        String PLAYLIST_DATE_MODIFIED= MediaStore.Audio.Playlists.DATE_MODIFIED  + " DESC";
        /**
         * An explicit ASC gives the same order as leaving the suffix off.
         */
        String PLAYLIST_DATE_ADDED= MediaStore.Audio.Playlists.DATE_ADDED + " ASC";
    }
}
